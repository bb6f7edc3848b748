package applockconfig;

/**
 * The App Lock settings. The application registers its log tag at start.
 */
public final class AppLockPreferences {
    private AppLockPreferences() {
    }
}
