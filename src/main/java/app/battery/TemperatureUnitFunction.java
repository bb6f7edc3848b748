/*
 * Stream mapper that applies convertTemperature to each sample's raw temperature, with the unit
 * chosen at construction (1 means Celsius).
 */
package app.battery;

import app.battery.model.BatterySample;

import java.util.function.Function;

public final class TemperatureUnitFunction implements Function {
    public final int unit;

    public TemperatureUnitFunction(int i) {
        this.unit = i;
    }

    @Override
    public final Object apply(Object obj) {
        return Float.valueOf(BatteryMonitor.convertTemperature(((BatterySample) obj).temperature, this.unit));
    }
}
