package applockdata;

/**
 * Reads and writes the locked apps table. The application registers its log tag at start.
 */
public final class LockedAppsDao {
    private LockedAppsDao() {
    }
}
