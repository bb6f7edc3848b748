package notificationcore;

/**
 * Runs the notification cleaner. The application registers its log tag at start.
 */
public final class TelsaRaController {
    private TelsaRaController() {
    }
}
