package browser;

/**
 * Controls the Secure Browser history. The application registers its log tag at start.
 */
public final class BrowserHistoryController {
    private BrowserHistoryController() {
    }
}
