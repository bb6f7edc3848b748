package quickbarservice;

/**
 * Starts the quick bar service. The application registers its log tag at start.
 */
public final class QuickBarServiceHelper {
    private QuickBarServiceHelper() {
    }
}
