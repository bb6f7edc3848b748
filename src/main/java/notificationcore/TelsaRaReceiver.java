package notificationcore;

/**
 * Receives the notification cleaner's broadcasts. The application registers its log tag at start.
 */
public final class TelsaRaReceiver {
    private TelsaRaReceiver() {
    }
}
