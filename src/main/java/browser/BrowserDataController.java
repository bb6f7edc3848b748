package browser;

/**
 * Controls the Secure Browser data. The application registers its log tag at start.
 */
public final class BrowserDataController {
    private BrowserDataController() {
    }
}
