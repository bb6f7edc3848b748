package background;

/**
 * Receives background task broadcasts. The application registers its log tag at start.
 */
public final class BackgroundTaskReceiver {
    private BackgroundTaskReceiver() {
    }
}
