package applockconfig;

/**
 * Watches the App Lock settings. The application registers its log tag at start.
 */
public final class AppLockPreferenceObserver {
    private AppLockPreferenceObserver() {
    }
}
