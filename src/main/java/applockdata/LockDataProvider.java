package applockdata;

/**
 * Provides the App Lock data. The application registers its log tag at start.
 */
public final class LockDataProvider {
    private LockDataProvider() {
    }
}
