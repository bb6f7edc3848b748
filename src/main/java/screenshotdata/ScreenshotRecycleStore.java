package screenshotdata;

/**
 * Stores the screenshots moved to the recycle bin. The application registers its log tag at start.
 */
public final class ScreenshotRecycleStore {
    private ScreenshotRecycleStore() {
    }
}
