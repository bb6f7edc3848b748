package app.battery.model;

/**
 * Posted with a new estimate of the time left until the battery is full.
 */
public final class ChargeTimeEvent {
    public final long timeMillis;

    public ChargeTimeEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
