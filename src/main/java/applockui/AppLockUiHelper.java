package applockui;

/**
 * Helps the App Lock screens. The application registers its log tag at start.
 */
public final class AppLockUiHelper {
    private AppLockUiHelper() {
    }
}
