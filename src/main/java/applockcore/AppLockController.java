package applockcore;

/**
 * Controls App Lock. The application registers its log tag at start.
 */
public final class AppLockController {
    private AppLockController() {
    }
}
