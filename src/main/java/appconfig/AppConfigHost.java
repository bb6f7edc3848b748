package appconfig;

/**
 * Holds the app's configuration. The application registers its log tag at start.
 */
public final class AppConfigHost {
    private AppConfigHost() {
    }
}
