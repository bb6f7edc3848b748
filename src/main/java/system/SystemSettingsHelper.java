package system;

/**
 * Opens system settings pages. The application registers its log tag at start.
 */
public final class SystemSettingsHelper {
    private SystemSettingsHelper() {
    }
}
