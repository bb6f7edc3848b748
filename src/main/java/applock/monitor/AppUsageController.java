/*
 * Lazily creates one shared controller that reports whether this app holds the usage-stats app-op.
 * The answer is cached in static fields and is refreshed at most once per second. getInstance must
 * run before checkUsageAccess, because it sets appContext and the UsageStatsManager that other
 * classes query for events.
 */
package applock.monitor;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import im.ErrorReporter;
import im.Logger;

public final class AppUsageController {

    public static final Logger LOG = new Logger("AppUsageController");
    public UsageStatsManager usageStatsManager;

    @SuppressLint("StaticFieldLeak")
    public static AppUsageController instance;

    /**
     * Set only by the first getInstance call, so a later caller's context is ignored.
     */
    public static Context appContext;
    public static long lastQueryTime = 0;
    public static boolean hasUsageAccess = false;
    /**
     * Stays -1 until the package manager lookup succeeds.
     */
    public static int uid = -1;

    public AppUsageController() {
    }

    public static AppUsageController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUsageController.class) {
                if (instance == null) {
                    AppUsageController controller = new AppUsageController();
                    appContext = context.getApplicationContext();
                    // Looked up from the caller's context, not from the stored application
                    // context.
                    controller.usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
                    instance = controller;
                }
            }
        }
        return instance;
    }

    public boolean checkUsageAccess() {
        // The permission state is re-checked at most once per second
        long nowTime = SystemClock.elapsedRealtime();
        // For example, if the last check ran at 5000 ms and it is now 5600 ms, the gap of 600 is
        // under 1000 and the cached flag is returned without querying.
        if (nowTime - lastQueryTime < 1000)
            return hasUsageAccess;
        lastQueryTime = nowTime;

        // If the lookup throws, the error is reported and uid stays -1. The lookup is then retried
        // on the next uncached call, and access is reported as false.
        if (uid < 0) {
            try {
                ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
                uid = applicationInfo.uid;
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }
        if (uid >= 0) {
            AppOpsManager appOpsManager = (AppOpsManager) appContext.getSystemService("appops");
            if (appOpsManager != null) {
                int checkOp = appOpsManager.checkOpNoThrow("android:get_usage_stats", uid, appContext.getPackageName());
                // Zero is AppOpsManager.MODE_ALLOWED, so any other mode, including MODE_DEFAULT,
                // counts as no access. If AppOpsManager is null, the previous cached value is
                // kept.
                hasUsageAccess = (checkOp == 0);
            }
        } else {
            hasUsageAccess = false;
        }
        return hasUsageAccess;
    }
}
