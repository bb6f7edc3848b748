package performance;

/**
 * Measures the app's performance. The application registers its log tag at start.
 */
public final class PerformanceController {
    private PerformanceController() {
    }
}
