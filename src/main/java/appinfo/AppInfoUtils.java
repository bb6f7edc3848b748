package appinfo;

/**
 * Reads information about installed apps. The application registers its log tag at start.
 */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }
}
