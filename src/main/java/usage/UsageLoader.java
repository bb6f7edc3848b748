package usage;

import android.app.usage.UsageStats;
import android.content.Context;

import java.util.List;

import logging.Logger;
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
}
