package ora.lib.applock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import applock.monitor.TopTaskMonitor;

import ora.lib.applock.business.lockingscreen.LockingScreenController;

import storage.manager.ora.R;

/**
 * Keeps the app lock watching which app is in front: runs the TopTaskMonitor, whose findings the
 * LockingScreenController acts on, while started, and stops both on the "stop_monitor" action.
 */
public class AppLockMonitorService extends Service {
    public static final String ACTION_STOP_MONITOR = "stop_monitor";
    private static final String CHANNEL_ID = "app_lock";
    private static final int NOTIFICATION_ID = 180902;

    public TopTaskMonitor topTaskMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        topTaskMonitor = new TopTaskMonitor(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start through startForegroundService must be answered with startForeground, even
        // when it only asks to stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.title_app_lock), NotificationManager.IMPORTANCE_MIN));
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle(getString(R.string.title_app_lock))
                    .setOngoing(true)
                    .build());
        }
        if (intent != null && ACTION_STOP_MONITOR.equals(intent.getAction())) {
            topTaskMonitor.stopScheduler();
            stopSelf();
            return START_NOT_STICKY;
        }
        // The controller hears each app the monitor finds in front and locks the locked ones.
        LockingScreenController.getInstance(this).start();
        topTaskMonitor.startScheduler();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LockingScreenController.getInstance(this).stop();
        topTaskMonitor.stopScheduler();
        if (topTaskMonitor.executor != null) {
            topTaskMonitor.executor.shutdownNow();
            topTaskMonitor.executor = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
