package applockcore;

/**
 * Stores the App Lock PIN and pattern. The application registers its log tag at start.
 */
public final class AppLockCredentialStore {
    private AppLockCredentialStore() {
    }
}
