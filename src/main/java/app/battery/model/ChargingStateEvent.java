package app.battery.model;

/**
 * Posted when the device starts or stops charging.
 */
public final class ChargingStateEvent {
    public final boolean isCharging;

    public ChargingStateEvent(boolean isCharging) {
        this.isCharging = isCharging;
    }
}
