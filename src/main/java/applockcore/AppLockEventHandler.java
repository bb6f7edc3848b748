package applockcore;

/**
 * Handles App Lock events. The application registers its log tag at start.
 */
public final class AppLockEventHandler {
    private AppLockEventHandler() {
    }
}
