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

    /** Size of the data partition in bytes. */
    public static long getTotalSpace() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** Bytes free on the data partition. */
    public static long getFreeSpace() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** How full the data partition is, 0 to 100. */
    public static int getUsedPercent() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        return total <= 0 ? 0 : (int) Math.round((total - statFs.getAvailableBytes()) * 100.0 / total);
    }
}
