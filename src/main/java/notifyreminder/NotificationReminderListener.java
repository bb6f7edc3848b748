package notifyreminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import notifycallback.NotificationCallback;

/**
 * Counts the notifications other apps post, for the notification reminder to report.
 */
public final class NotificationReminderListener implements NotificationCallback {
    public static final String PREFS_NAME = "notification_reminder";
    public static final String KEY_POSTED_COUNT = "posted_count";

    private SharedPreferences prefs;
    private String ownPackage;

    @Override
    public void onCreated(NotificationListenerService service) {
        prefs = service.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        ownPackage = service.getPackageName();
    }

    @Override
    public void onDestroyed(NotificationListenerService service) {
    }

    @Override
    public void onConnected(NotificationListenerService service) {
    }

    @Override
    public void onDisconnected(NotificationListenerService service) {
    }

    @Override
    public void onPosted(StatusBarNotification sbn) {
        if (prefs == null || sbn.getPackageName().equals(ownPackage) || !sbn.isClearable()) {
            return;
        }
        prefs.edit().putInt(KEY_POSTED_COUNT, prefs.getInt(KEY_POSTED_COUNT, 0) + 1).apply();
    }
}
