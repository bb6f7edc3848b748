package speedmodel;

/**
 * A speed ready to show: the number and its unit, such as "12.5" and "MB/s".
 */
public final class SpeedValue {
    public final String number;
    public final String unit;

    public SpeedValue(String number, String unit) {
        this.number = number;
        this.unit = unit;
    }
}
