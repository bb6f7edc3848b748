package applockcore;

/**
 * Tracks the lock state of locked apps. The application registers its log tag at start.
 */
public final class AppLockStateHelper {
    private AppLockStateHelper() {
    }
}
