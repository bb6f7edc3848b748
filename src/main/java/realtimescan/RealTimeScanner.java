package realtimescan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import sx.ScanEngine;

import app.notification.reminder.InstalledAppInfo;
import logging.Logger;
import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.common.avengine.model.ScanResult;

/**
 * Scans apps as they are installed, while real-time protection is on, and shows the app the virus
 * engine finds harmful.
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
        logger.debug("Scan " + appInfo.packageName + " from " + appInfo.installer);
        String virus = new ScanEngine(appInfo.context).checkApp(appInfo.packageName);
        if (virus == null) {
            return false;
        }
        ScanResult result = new ScanResult(appInfo.packageName, 10, virus, virus);
        appInfo.context.startActivity(new Intent(appInfo.context, RealtimeVirusDetectedActivity.class)
                .putExtra("realtime_scan_result", result).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public void cancelNotification(int id) {
        NotificationManagerCompat.from(appContext).cancel(id);
    }
}
