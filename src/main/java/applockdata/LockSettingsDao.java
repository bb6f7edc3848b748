package applockdata;

/**
 * Reads and writes the App Lock settings table. The application registers its log tag at start.
 */
public final class LockSettingsDao {
    private LockSettingsDao() {
    }
}
