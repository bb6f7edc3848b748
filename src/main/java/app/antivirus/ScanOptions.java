package app.antivirus;

/**
 * What one antivirus scan covers: a full scan also checks files, a quick one only apps.
 */
public final class ScanOptions {
    public final boolean fullScan;

    public ScanOptions(boolean fullScan) {
        this.fullScan = fullScan;
    }
}
