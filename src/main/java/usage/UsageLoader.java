package usage;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;

import logging.Logger;
import usagedata.AppUsage;
import usagedata.UsageSummary;
import usagemodel.UsageList;

/**
 * Reads app usage from the system's usage stats.
 */
public final class UsageLoader {
    public static final Logger LOG = new Logger("UsageLoader");

    public final Context context;

    public UsageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Adds the foreground time of every app that was used, leaving out this app.
     */
    public static void addUsageStats(Context context, UsageList list, List<UsageStats> stats) {
        if (stats == null) {
            return;
        }
        String ownPackage = context.getPackageName();
        for (UsageStats usageStats : stats) {
            long time = usageStats.getTotalTimeInForeground();
            if (time > 0 && !ownPackage.equals(usageStats.getPackageName())) {
                list.add(usageStats.getPackageName(), time);
            }
        }
    }

    /**
     * Foreground time per app between start and end, the most used first, leaving out this app.
     * Empty without usage access.
     */
    public UsageSummary loadSummary(long start, long end) {
        UsageSummary summary = new UsageSummary();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return summary;
        }
        Map<String, UsageStats> stats;
        try {
            stats = manager.queryAndAggregateUsageStats(start, end);
        } catch (Exception e) {
            LOG.error("Fail to query usage stats", e);
            return summary;
        }
        PackageManager pm = context.getPackageManager();
        String ownPackage = context.getPackageName();
        for (UsageStats usageStats : stats.values()) {
            long time = usageStats.getTotalTimeInForeground();
            String pkg = usageStats.getPackageName();
            if (time <= 0 || ownPackage.equals(pkg)) {
                continue;
            }
            String name = pkg;
            try {
                name = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
            } catch (Exception ignored) {
                // Uninstalled since; keep the package name.
            }
            summary.apps.add(new AppUsage(pkg, name, time, usageStats.getLastTimeUsed()));
            summary.totalTime += time;
        }
        summary.apps.sort((a, b) -> Long.compare(b.usageTime, a.usageTime));
        return summary;
    }
}
