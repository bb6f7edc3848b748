package recentappdata;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.AppLaunchInfo;
import model.AppUsageInfo;
import model.UsageRecord;

/**
 * Reads app launches and foreground time from the system usage events (needs usage access).
 * Ranges: 1 the last hour, 2 today (the default), 3 yesterday, 4 the last seven days.
 */
public final class RecentAppModel {
    public static final int RANGE_LAST_HOUR = 1;
    public static final int RANGE_TODAY = 2;
    public static final int RANGE_YESTERDAY = 3;
    public static final int RANGE_LAST_WEEK = 4;

    /** Event type of a foreground service start (UsageEvents.Event.FOREGROUND_SERVICE_START). */
    private static final int FOREGROUND_SERVICE_START = 19;

    public final Context context;

    public RecentAppModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The [start, end) of a range in epoch milliseconds; an unknown or null range means today. */
    public static Pair<Long, Long> getTimeRange(Integer range) {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startOfToday = c.getTimeInMillis();
        int r = range == null ? RANGE_TODAY : range;
        switch (r) {
            case RANGE_LAST_HOUR:
                return new Pair<>(now - 3_600_000L, now);
            case RANGE_YESTERDAY:
                c.add(Calendar.DAY_OF_YEAR, -1);
                return new Pair<>(c.getTimeInMillis(), startOfToday);
            case RANGE_LAST_WEEK:
                return new Pair<>(now - 7L * 86_400_000L, now);
            default:
                return new Pair<>(startOfToday, now);
        }
    }

    private UsageEvents queryEvents(long start, long end) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.queryEvents(start, end);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAppName(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            return packageName;
        }
    }

    private boolean isUserApp(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** Launch counts per app, most foreground launches first. */
    public List<AppLaunchInfo> loadLaunches(long start, long end) {
        UsageEvents events = queryEvents(start, end);
        if (events == null) {
            return Collections.emptyList();
        }
        Map<String, int[]> counts = new LinkedHashMap<>();
        Map<String, Boolean> inForeground = new HashMap<>();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (pkg == null) {
                continue;
            }
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Activity switches inside one app count as a single launch.
                if (!Boolean.TRUE.equals(inForeground.get(pkg))) {
                    counts.computeIfAbsent(pkg, k -> new int[2])[0]++;
                }
                inForeground.put(pkg, true);
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                inForeground.put(pkg, false);
            } else if (type == FOREGROUND_SERVICE_START) {
                counts.computeIfAbsent(pkg, k -> new int[2])[1]++;
            }
        }
        String self = context.getPackageName();
        List<AppLaunchInfo> result = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            AppLaunchInfo info = new AppLaunchInfo(e.getKey(), getAppName(e.getKey()), e.getValue()[0], e.getValue()[1]);
            info.forceStoppable = !e.getKey().equals(self) && isUserApp(e.getKey());
            result.add(info);
        }
        result.sort((a, b) -> Integer.compare(b.foregroundLaunchCount + b.backgroundLaunchCount,
                a.foregroundLaunchCount + a.backgroundLaunchCount));
        return result;
    }

    /** Each stretch an app spent in the foreground, clipped to the range, oldest first. */
    public List<UsageRecord> loadUsageRecords(long start, long end) {
        UsageEvents events = queryEvents(start, end);
        if (events == null) {
            return Collections.emptyList();
        }
        List<UsageRecord> records = new ArrayList<>();
        Map<String, Long> openedAt = new HashMap<>();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            if (pkg == null) {
                continue;
            }
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                openedAt.putIfAbsent(pkg, event.getTimeStamp());
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                // An app already open when the range began counts from the range start.
                Long from = openedAt.remove(pkg);
                long begin = from != null ? from : start;
                long finish = event.getTimeStamp();
                if (finish > begin) {
                    records.add(new UsageRecord(pkg, begin, finish - begin));
                }
            }
        }
        long until = Math.min(end, System.currentTimeMillis());
        for (Map.Entry<String, Long> e : openedAt.entrySet()) {
            if (until > e.getValue()) {
                records.add(new UsageRecord(e.getKey(), e.getValue(), until - e.getValue()));
            }
        }
        records.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        return records;
    }

    /** Foreground time per app over the range, the longest first. */
    public List<AppUsageInfo> loadScreenTime(long start, long end) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (UsageRecord r : loadUsageRecords(start, end)) {
            totals.merge(r.packageName, r.duration, Long::sum);
        }
        List<AppUsageInfo> result = new ArrayList<>();
        for (Map.Entry<String, Long> e : totals.entrySet()) {
            result.add(new AppUsageInfo(e.getKey(), getAppName(e.getKey()), e.getValue()));
        }
        result.sort((a, b) -> Long.compare(b.usageTime, a.usageTime));
        return result;
    }
}
