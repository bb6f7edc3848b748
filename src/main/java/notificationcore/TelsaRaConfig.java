package notificationcore;

/**
 * Settings of the notification cleaner. The application registers its log tag at start.
 */
public final class TelsaRaConfig {
    private TelsaRaConfig() {
    }
}
