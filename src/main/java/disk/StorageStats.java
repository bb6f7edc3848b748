package disk;

import android.os.Environment;
import android.os.StatFs;

/** Usage of the device's data storage. */
public final class StorageStats {

    private StorageStats() {
    }

    /** How much of the data storage is in use, in whole percent. */
    public static int getUsedPercent() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        if (total <= 0) {
            return 0;
        }
        return (int) ((total - statFs.getAvailableBytes()) * 100 / total);
    }
}
