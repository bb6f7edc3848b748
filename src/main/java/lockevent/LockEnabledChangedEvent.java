package lockevent;

/** The app lock as a whole turned on or off. */
public class LockEnabledChangedEvent {

    public final boolean enabled;

    public LockEnabledChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
