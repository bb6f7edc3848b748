package notifycallback;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * A part of the app that follows the notification listener service.
 */
public interface NotificationCallback {
    void onCreated(NotificationListenerService service);

    void onDestroyed(NotificationListenerService service);

    void onConnected(NotificationListenerService service);

    void onDisconnected(NotificationListenerService service);

    void onPosted(StatusBarNotification sbn);
}
