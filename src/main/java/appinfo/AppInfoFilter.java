package appinfo;

/**
 * Filters the list of installed apps. The application registers its log tag at start.
 */
public final class AppInfoFilter {
    private AppInfoFilter() {
    }
}
