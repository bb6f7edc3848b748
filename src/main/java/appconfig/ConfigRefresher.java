package appconfig;

/**
 * Refreshes the app's configuration. The application registers its log tag at start.
 */
public final class ConfigRefresher {
    private ConfigRefresher() {
    }
}
