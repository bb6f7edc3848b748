package appusage;

/**
 * Tracks app usage. The application registers its log tag at start.
 */
public final class AppUsageTracker {
    private AppUsageTracker() {
    }
}
