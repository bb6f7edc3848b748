package processstats;

import android.content.Context;

import java.util.HashMap;
import java.util.TimerTask;

import analytics.Analytics;

/**
 * Once a day reports how often the process started and how long it last stayed alive, then
 * starts counting anew.
 */
public final class DailyStatsTask extends TimerTask {
    public final ProcessStatsTracker tracker;

    public DailyStatsTask(ProcessStatsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        Context context = tracker.context;
        long now = System.currentTimeMillis();
        long lastReportTime = ProcessStatsTracker.config.getLong(context, "last_daily_stats_time", 0L);
        if (now - lastReportTime < 86400000L) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("start_count", ProcessStatsTracker.config.getLong(context, "process_start_count", 0L));
        params.put("alive_duration", ProcessStatsTracker.config.getLong(context, "last_process_alive_duration", 0L));
        Analytics.getInstance().sendEvent("process_daily_stats", params);
        ProcessStatsTracker.config.setLong(context, "process_start_count", 0L);
        ProcessStatsTracker.config.setLong(context, "last_daily_stats_time", now);
    }
}
