package processstats;

import android.content.Context;

import common.Logger;
import prefs.ConfigProxy;

/**
 * Keeps how often and how long the app process runs: its start time, start count and heartbeat.
 */
public final class ProcessStatsTracker {
    public static final Logger LOG = new Logger("ProcessStatsTracker");
    public static final ConfigProxy config = new ConfigProxy("process_stats");
    public static volatile ProcessStatsTracker instance;

    public final Context context;
    public boolean started;
    public int tickCount;

    public ProcessStatsTracker(Context context) {
        this.context = context.getApplicationContext();
    }
}
