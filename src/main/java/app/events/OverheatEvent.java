package app.events;

/**
 * Posted when the battery temperature check finds the battery hot.
 */
public final class OverheatEvent {
}
