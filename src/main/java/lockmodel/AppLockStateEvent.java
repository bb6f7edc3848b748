package lockmodel;

/** An app's lock state changing: locked or unlocked. */
public class AppLockStateEvent {

    public final String packageName;
    public final boolean locked;

    public AppLockStateEvent(String packageName, boolean locked) {
        this.packageName = packageName;
        this.locked = locked;
    }
}
