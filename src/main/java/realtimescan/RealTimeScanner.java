package realtimescan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import app.notification.reminder.InstalledAppInfo;
import logging.Logger;

/**
 * Scans apps as they are installed, while real-time protection is on. No virus engine is part of
 * this build, so no app is ever found harmful.
 */
public final class RealTimeScanner {
    public static final Logger logger = new Logger("RealTimeScanner");
    @SuppressLint("StaticFieldLeak")
    private static volatile RealTimeScanner instance;

    public final Context appContext;

    private RealTimeScanner(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static RealTimeScanner getInstance(Context context) {
        if (instance == null) {
            synchronized (RealTimeScanner.class) {
                if (instance == null) {
                    instance = new RealTimeScanner(context);
                }
            }
        }
        return instance;
    }

    /**
     * Whether the newly installed app is harmful.
     */
    public static boolean scan(InstalledAppInfo appInfo) {
        SharedPreferences prefs = appInfo.context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        if (prefs != null && !prefs.getBoolean("is_realtime_monitor_enabled", true)) {
            logger.debug("Realtime monitor is disabled");
            return false;
        }
        logger.debug("No virus engine to scan " + appInfo.packageName + " from " + appInfo.installer);
        return false;
    }

    public void cancelNotification(int id) {
        NotificationManagerCompat.from(appContext).cancel(id);
    }
}
