/*
 * Finds which app is in the foreground. On each call it picks one of two TaskInfoProvider
 * strategies: recent usage events when usage access is granted, and running-process importance
 * otherwise. getTopTask makes the choice and logs the result. startScheduler runs a task built
 * from this monitor on one background thread every 200 ms, and stopScheduler cancels that task and
 * resets currentPackage. Both providers read fields set in the constructor, so they only work once
 * construction is done.
 */
package applock.monitor;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.content.Context;

import com.applovin.impl.sdk.f0_2;

import applock.monitor.AppUsageController;

import i7.LogHelper;

import im.Logger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ora.lib.applock.service.AppLockMonitorService;

public final class TopTaskMonitor {
    public static final Logger LOG = Logger.create(TopTaskMonitor.class);
    public static final Logger LOGGER = LOG;
    @SuppressLint("StaticFieldLeak")
    public static volatile TopTaskMonitor instance;
    public final ActivityManager activityManager;
    public final AppUsageController usageController;
    public final Context context;
    public AppUsageController appUsageHelper;
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> scanFuture;
    /**
     * Starts empty, and stopScheduler sets it to null.
     */
    public String currentPackage = "";

    /**
     * Reads ActivityManager's process list and returns the first process at foreground importance,
     * or null if there is none.
     */
    public final TaskInfoProvider runningProcessProvider = new TaskInfoProvider() {
        @Override
        public TaskInfo getTaskInfo() {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfos == null) {
                LOGGER.warn("runningAppProcessInfos is null!" , null);
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
                // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the first matching process
                // in list order wins.
                if (runningAppProcessInfo.importance == 100) {
                    String[] strArr = runningAppProcessInfo.pkgList;
                    int i2 = 0;
                    // The applications provider process is skipped in favour of the next package
                    if (strArr[0].equalsIgnoreCase("com.android.providers.applications")) {
                        i2 = 1;
                    }
                    // If pkgList holds only the applications provider, length is 1 and i2 is 1, so
                    // this process is skipped and the scan goes on.
                    if (strArr.length > i2) {
                        // basePackageName is the last entry of pkgList, so for a single-package
                        // process both fields hold the same name.
                        return new TaskInfo(strArr[i2], strArr[strArr.length - 1], null);
                    }
                }
            }
            return null;
        }
    };
    /**
     * Replays the last minute of usage events to find the package that most recently came to the
     * foreground and has not left it since.
     */
    public final TaskInfoProvider usageStatsProvider = new TaskInfoProvider() {
        @Override
        public TaskInfo getTaskInfo() {
            String str = null;
            AppUsageController appUsageController = usageController;
            appUsageController.getClass();
            Logger logger = AppUsageController.LOG;
            logger.debug("==> getTopTaskInfo");
            TaskInfo taskInfo = null;
            long currentTimeMillis = System.currentTimeMillis();
            // The window covers the 60 000 ms before now; an app brought forward earlier than that
            // is not seen.
            UsageEvents usageEvents = appUsageController.usageStatsManager.queryEvents(currentTimeMillis - 60000, currentTimeMillis);
            if (usageEvents != null) {
                UsageEvents.Event event = new UsageEvents.Event();
                str = null;
                String str2 = null;
                while (usageEvents.hasNextEvent()) {
                    if (usageEvents.getNextEvent(event)) {
                        // Types 1 and 2 are UsageEvents.Event.MOVE_TO_FOREGROUND and
                        // MOVE_TO_BACKGROUND. A later background event clears only the package
                        // that currently holds str. Trace A fg, B fg, B bg: str becomes A, then B,
                        // then null, so no task is returned even though A came forward earlier.
                        if (event.getEventType() == 1) {
                            str = event.getPackageName();
                            str2 = event.getClassName();
                        } else if (event.getEventType() == 2 && event.getPackageName().equals(str)) {
                            str = null;
                        }
                    }
                }
                if (str != null) {
                    logger.debug("packageName: ".concat(str));
                    // The class name is passed as the third argument, which TaskInfo drops.
                    taskInfo = new TaskInfo(str, null, str2);
                }
            }
            if (taskInfo != null) {
                LogHelper.appendAndLog(new StringBuilder("getTopPackageName: "), taskInfo.packageName, LOGGER);
            }
            return taskInfo;
        }
    };

    /**
     * The service is used only for its application context.
     */
    public TopTaskMonitor(AppLockMonitorService appLockMonitorService) {
        Context applicationContext = appLockMonitorService.getApplicationContext();
        this.context = applicationContext;
        this.usageController = AppUsageController.getInstance(applicationContext);
        this.activityManager = (ActivityManager) applicationContext.getApplicationContext().getSystemService("activity");
    }

    public TaskInfo getTopTask() {
        TaskInfoProvider provider;
        // checkUsageAccess may return a result up to a second old, so a change in permission can
        // take that long to switch the mode.
        if (usageController.checkUsageAccess()) {
            LOGGER.info("Start AppUsage Mode");
            provider = usageStatsProvider;
        } else {
            LOGGER.error("No usage access permission, startScanning RunningAppProcess Mode" , null);
            provider = runningProcessProvider;
        }
        // Either provider can return null, and callers must handle that.
        TaskInfo taskInfo = provider.getTaskInfo();
        if (taskInfo != null) {
            LOGGER.warn("topPackageName : " + taskInfo.packageName, null);
            LOGGER.warn("basePackageName: " + taskInfo.basePackageName, null);
        } else {
            LOGGER.warn("null taskInfo", null);
        }
        return taskInfo;
    }

    public void startScheduler() {
        LOG.info("Start Scheduler Engine, frequency: 200");
        ScheduledFuture<?> scheduledFuture = this.scanFuture;
        if (scheduledFuture != null) {
            // A running scan is interrupted before the new one is scheduled.
            scheduledFuture.cancel(true);
        }
        // The executor is created once and reused across restarts.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
        }
        // With a fixed delay, each 200 ms wait starts when the previous run ends, so slow scans
        // never overlap. The zero initial delay runs the first scan at once.
        this.scanFuture = this.executor.scheduleWithFixedDelay(new f0_2(this, 1), 0L, 200, TimeUnit.MILLISECONDS);
    }

    public void stopScheduler() {
        ScheduledFuture<?> scheduledFuture = this.scanFuture;
        if (scheduledFuture != null) {
            // cancel(true) may interrupt a scan in progress; the executor itself is left running
            // for the next startScheduler call.
            scheduledFuture.cancel(true);
            this.scanFuture = null;
        }
        this.currentPackage = null;
    }

    public interface TaskInfoProvider {
        TaskInfo getTaskInfo();
    }
}
