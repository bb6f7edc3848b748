package virusscan;

/**
 * Runs a virus scan. The application registers its log tag at start.
 */
public final class VirusScanJob {
    private VirusScanJob() {
    }
}
