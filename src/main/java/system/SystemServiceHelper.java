package system;

/**
 * Reaches the system services. The application registers its log tag at start.
 */
public final class SystemServiceHelper {
    private SystemServiceHelper() {
    }
}
