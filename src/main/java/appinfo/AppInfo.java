package appinfo;

/**
 * Information about the app itself. The application registers its log tag at start and loads it
 * before its first use.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** Calling it runs the class initialization, once. */
    public static void ensureLoaded() {
    }
}
