package virusdb;

/**
 * Updates the virus pattern database. The application registers its log tag at start.
 */
public final class VirusDatabaseUpdater {
    private VirusDatabaseUpdater() {
    }
}
