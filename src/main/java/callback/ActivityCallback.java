package callback;

/**
 * A list's route back to the screen showing it: target is that screen, type says which screen it
 * is.
 */
public class ActivityCallback {
    public final Object target;
    public final int type;

    public ActivityCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
