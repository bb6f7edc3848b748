package activityresult;

/**
 * Receives the result of an activity started for a result. Pages that take their results through
 * onActivityResult(int, int, Intent) keep the default.
 */
public interface ActivityResultListener {
    default void onActivityResult(Object result) {
    }
}
