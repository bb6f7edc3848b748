package appconfig;

/**
 * Schedules the refresh of the app's configuration. The application registers its log tag at start.
 */
public final class ConfigScheduler {
    private ConfigScheduler() {
    }
}
