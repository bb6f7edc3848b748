package appconfig;

/**
 * Stores the app's configuration. The application registers its log tag at start.
 */
public final class ConfigStore {
    private ConfigStore() {
    }
}
