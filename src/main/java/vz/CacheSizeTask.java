package vz;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Goes through the installed apps that are not games yet and measures each one's cache, telling
 * the listener as it goes.
 */
public final class CacheSizeTask extends AsyncTask<Void, Object, List<GameApp>> {

    public interface CacheSizeListener {
        void onLoadStart(String packageName);

        void onSizeResult(String packageName, long cacheSize);

        void onLoadCompleted();
    }

    public GameAppProvider provider;
    public CacheSizeListener listener;
    public List<GameApp> apps;

    @Override
    protected List<GameApp> doInBackground(Void... params) {
        List<GameApp> candidates = new ArrayList<>();
        for (GameApp app : provider.getLaunchableApps()) {
            if (isCancelled()) {
                break;
            }
            if (provider.isAdded(app.packageName)) {
                continue;
            }
            candidates.add(app);
            publishProgress(app.packageName);
            publishProgress(app.packageName, getCacheSize(provider.context, app.packageName));
        }
        return candidates;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (listener == null) {
            return;
        }
        String packageName = (String) values[0];
        if (values.length == 1) {
            listener.onLoadStart(packageName);
        } else {
            listener.onSizeResult(packageName, (Long) values[1]);
        }
    }

    @Override
    protected void onPostExecute(List<GameApp> result) {
        apps = result;
        if (listener != null) {
            listener.onLoadCompleted();
        }
    }

    /**
     * The app's cache size, or 0 when it can't be read.
     */
    private static long getCacheSize(Context context, String packageName) {
        if (Build.VERSION.SDK_INT < 26) {
            return 0L;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            StorageStats stats = manager.queryStatsForUid(info.storageUuid, info.uid);
            return stats.getCacheBytes();
        } catch (Exception e) {
            return 0L;
        }
    }
}
