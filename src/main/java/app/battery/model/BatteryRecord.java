package app.battery.model;

/**
 * The battery percent seen at one elapsed-realtime moment.
 */
public final class BatteryRecord {
    public float percent;
    public long time;
}
