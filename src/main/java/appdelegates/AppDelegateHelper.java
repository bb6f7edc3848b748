package appdelegates;

/**
 * Helps the application delegates at start. The application registers its log tag at start.
 */
public final class AppDelegateHelper {
    private AppDelegateHelper() {
    }
}
