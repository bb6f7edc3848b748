package lv;

import android.content.Context;
import android.os.SystemClock;

import logging.Logger;

/** Collects app usage and traffic statistics once usage access is granted. */
public final class StatsManager {

    public static final Logger logger = Logger.forClass(StatsManager.class);

    private static volatile StatsManager instance;

    public final Context context;
    public boolean started;
    public long startTime;

    private StatsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager(context);
                }
            }
        }
        return instance;
    }

    /** Starts collecting; the collected data is read from the system's usage stats on demand. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        startTime = SystemClock.elapsedRealtime();
        logger.info("==> start stats");
    }
}
