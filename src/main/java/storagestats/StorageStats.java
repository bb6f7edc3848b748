package storagestats;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the data partition the apps and their files live on.
 */
public final class StorageStats {

    public static long getTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getFreeSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
