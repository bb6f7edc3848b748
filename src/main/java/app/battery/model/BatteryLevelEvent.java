package app.battery.model;

/**
 * Posted when the battery percent changes.
 */
public final class BatteryLevelEvent {
    public final float percent;

    public BatteryLevelEvent(float percent) {
        this.percent = percent;
    }
}
