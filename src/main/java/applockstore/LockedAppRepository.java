package applockstore;

/**
 * Keeps the locked apps. The application registers its log tag at start.
 */
public final class LockedAppRepository {
    private LockedAppRepository() {
    }
}
