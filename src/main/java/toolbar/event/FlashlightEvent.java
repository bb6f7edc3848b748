package toolbar.event;

/** Posted on the event bus when the flashlight is switched on or off. */
public final class FlashlightEvent {
    public final boolean enabled;

    public FlashlightEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
