package xy;

import android.os.Environment;
import android.os.StatFs;

import im.Logger;
import space.SpaceSummary;

/**
 * The device storage usage measured at start, kept for the screens that show it.
 */
public final class StorageStats {
    public static final Logger logger = new Logger("StorageStats");
    public static volatile SpaceSummary cachedStats;

    /**
     * Measures the data partition.
     */
    public static SpaceSummary collect() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        SpaceSummary summary = new SpaceSummary(statFs.getTotalBytes(), statFs.getAvailableBytes());
        logger.info("Storage total: " + summary.totalSize + ", free: " + summary.freeSize);
        return summary;
    }
}
