package vv;

import android.annotation.SuppressLint;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app launch monitor once usage access is granted.
 */
public final class MonitorLauncher {
    @SuppressLint("StaticFieldLeak")
    private static volatile MonitorLauncher instance;

    public final Context context;
    public final LaunchMonitor monitor;

    private MonitorLauncher(Context context) {
        this.context = context.getApplicationContext();
        this.monitor = new LaunchMonitor(this.context);
    }

    public static MonitorLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorLauncher.class) {
                if (instance == null) {
                    instance = new MonitorLauncher(context);
                }
            }
        }
        return instance;
    }

    /**
     * Counts, once a minute from the usage events, how often each app came to the foreground.
     */
    public static final class LaunchMonitor {
        public final Context context;
        public final Map<String, Integer> launchCounts = new HashMap<>();
        private ScheduledExecutorService executor;
        private long lastQueryTime = System.currentTimeMillis();

        public LaunchMonitor(Context context) {
            this.context = context;
        }

        public synchronized void start() {
            if (executor != null) {
                return;
            }
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleWithFixedDelay(this::collect, 0L, 60L, TimeUnit.SECONDS);
        }

        private void collect() {
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (manager == null) {
                return;
            }
            long now = System.currentTimeMillis();
            UsageEvents events = manager.queryEvents(lastQueryTime, now);
            lastQueryTime = now;
            if (events == null) {
                return;
            }
            UsageEvents.Event event = new UsageEvents.Event();
            synchronized (launchCounts) {
                while (events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        Integer count = launchCounts.get(event.getPackageName());
                        launchCounts.put(event.getPackageName(), count == null ? 1 : count + 1);
                    }
                }
            }
        }
    }
}
