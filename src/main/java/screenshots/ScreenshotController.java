package screenshots;

/**
 * Runs the screenshot cleaner. The application registers its log tag at start.
 */
public final class ScreenshotController {
    private ScreenshotController() {
    }
}
