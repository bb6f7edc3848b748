package background;

/**
 * Controls background tasks. The application registers its log tag at start.
 */
public final class BackgroundTaskController {
    private BackgroundTaskController() {
    }
}
