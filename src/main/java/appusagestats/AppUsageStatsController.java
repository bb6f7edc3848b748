package appusagestats;

/**
 * Reads app usage statistics. The application registers its log tag at start.
 */
public final class AppUsageStatsController {
    private AppUsageStatsController() {
    }
}
