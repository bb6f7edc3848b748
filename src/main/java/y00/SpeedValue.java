package y00;

/**
 * A speed ready to show on the gauge: the value and its unit, such as "12.5" and "MB/s".
 */
public final class SpeedValue {
    public final String value;
    public final String unit;

    public SpeedValue(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
