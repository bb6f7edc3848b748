package applockprefs;

/**
 * Helps with the App Lock settings. The application registers its log tag at start.
 */
public final class AppLockPreferenceHelper {
    private AppLockPreferenceHelper() {
    }
}
