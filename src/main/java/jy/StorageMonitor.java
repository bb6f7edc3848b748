package jy;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import org.greenrobot.eventbus.EventBus;

import logging.Logger;
import storagemodel.SpaceSummary;
import storagemodel.StorageUsageEvent;

/** Watches the device storage and posts its usage to subscribers such as the home screen. */
public final class StorageMonitor {

    public static final Logger logger = Logger.forClass(StorageMonitor.class);

    /** How often the storage thread measures the storage. */
    public static final long INTERVAL_MILLIS = 60000L;

    private static volatile StorageMonitor instance;

    public final Context context;
    public boolean started;
    /** Start time of the current storage thread; a thread of an earlier start ends when it sees a new one. */
    public volatile long startTime;

    private StorageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StorageMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageMonitor.class) {
                if (instance == null) {
                    instance = new StorageMonitor(context);
                }
            }
        }
        return instance;
    }

    /** Measures the data partition and posts its total and free bytes. */
    public void reportUsage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        SpaceSummary summary = new SpaceSummary(statFs.getTotalBytes(), statFs.getAvailableBytes());
        EventBus.getDefault().post(new StorageUsageEvent(summary));
    }

    /** Measures the storage now and then every interval, while its start is the monitor's current one. */
    public final class StorageThread extends Thread {

        public final long start;

        public StorageThread(long start) {
            super("storage-monitor");
            this.start = start;
            setDaemon(true);
        }

        @Override
        public void run() {
            while (startTime == start) {
                try {
                    reportUsage();
                } catch (Exception e) {
                    logger.error("Fail to measure storage", e);
                }
                try {
                    Thread.sleep(INTERVAL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
