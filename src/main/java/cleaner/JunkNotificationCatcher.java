package cleaner;

import android.app.Notification;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import database.NotificationDatabaseHelper;

import notificationcore.NotificationConfigManager;

import notifycallback.NotificationCallback;

import telsara.NotificationHelper;

/**
 * While the notification cleaner is on, takes the notifications of the apps it intercepts: keeps
 * each in its list with its tap action and removes it from the notification shade.
 */
public final class JunkNotificationCatcher implements NotificationCallback {
    private NotificationListenerService service;

    @Override
    public void onCreated(NotificationListenerService service) {
        this.service = service;
    }

    @Override
    public void onDestroyed(NotificationListenerService service) {
        this.service = null;
    }

    @Override
    public void onConnected(NotificationListenerService service) {
    }

    @Override
    public void onDisconnected(NotificationListenerService service) {
    }

    @Override
    public void onPosted(StatusBarNotification sbn) {
        NotificationListenerService service = this.service;
        if (service == null || !sbn.isClearable() || service.getPackageName().equals(sbn.getPackageName())
                || !NotificationHelper.isEnabled(service)
                || !isIntercepted(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        ContentValues values = new ContentValues();
        values.put("package_name", sbn.getPackageName());
        values.put("notification_id", sbn.getId());
        values.put("title", String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, "")));
        values.put("content", String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, "")));
        values.put("time", sbn.getPostTime());
        values.put("priority", notification.priority);
        NotificationCleanManager.getInstance(service).dataSource.add(values);
        if (notification.contentIntent != null) {
            NotificationConfigManager.getInstance(service).pendingIntentMap
                    .put(sbn.getPackageName() + "://notificationId:" + sbn.getId(), notification.contentIntent);
        }
        service.cancelNotification(sbn.getKey());
    }

    private boolean isIntercepted(String packageName) {
        try (Cursor cursor = NotificationDatabaseHelper.getInstance(service).getReadableDatabase()
                .query("notification_clean_config", new String[] {"_id"}, "package_name = ? AND intercept_type = ?",
                        new String[] {packageName, String.valueOf(NotificationConfigManager.INTERCEPT_TYPE_INTERCEPT)},
                        null, null, null)) {
            return cursor.moveToFirst();
        }
    }
}
