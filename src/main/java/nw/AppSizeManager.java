package nw;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import java.util.concurrent.ConcurrentHashMap;

import im.AppContextHolder;

/**
 * The storage each app takes, its code, data and cache, measured once and kept until the app
 * changes. -2 stands for a size that can't be measured.
 */
public final class AppSizeManager {
    public static final long SIZE_UNKNOWN = -2L;
    private static final AppSizeManager instance = new AppSizeManager();

    private final ConcurrentHashMap<String, Long> sizes = new ConcurrentHashMap<>();

    public static AppSizeManager getInstance() {
        return instance;
    }

    public long getAppSize(String packageName) {
        Long size = sizes.get(packageName);
        if (size == null) {
            size = measure(AppContextHolder.appContext, packageName);
            if (size != SIZE_UNKNOWN) {
                sizes.put(packageName, size);
            }
        }
        return size;
    }

    /**
     * Forgets the measured size, after the app was updated or removed.
     */
    public void remove(String packageName) {
        sizes.remove(packageName);
    }

    private static long measure(Context context, String packageName) {
        if (context == null || Build.VERSION.SDK_INT < 26) {
            return SIZE_UNKNOWN;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            StorageStats stats = manager.queryStatsForPackage(info.storageUuid, packageName, Process.myUserHandle());
            return stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
        } catch (Exception e) {
            return SIZE_UNKNOWN;
        }
    }
}
