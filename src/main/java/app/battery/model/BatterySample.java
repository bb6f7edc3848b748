package app.battery.model;

/**
 * One reading of the battery's voltage (mV), current and temperature (tenths of a degree Celsius).
 */
public final class BatterySample {
    public final int voltage;
    public final float current;
    public final int temperature;

    public BatterySample(int voltage, float current, int temperature) {
        this.voltage = voltage;
        this.current = current;
        this.temperature = temperature;
    }
}
