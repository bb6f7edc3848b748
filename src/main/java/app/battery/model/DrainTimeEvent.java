package app.battery.model;

/**
 * Posted with a new estimate of the time left until the battery is empty.
 */
public final class DrainTimeEvent {
    public final long timeMillis;

    public DrainTimeEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
