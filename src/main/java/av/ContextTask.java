package av;

import android.content.Context;

import xy.StorageStats;

/**
 * Background work the application starts with its context: collecting the storage stats.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        StorageStats.cachedStats = StorageStats.collect();
    }
}
