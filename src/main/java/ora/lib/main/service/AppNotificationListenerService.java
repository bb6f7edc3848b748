/*
 * Forwards system notification-listener events to a fixed list of callbacks: a reminder listener
 * and a junk-notification catcher. Each callback is told, in list order, about creation,
 * connection, every posted notification, disconnection and destruction. The list exists only after
 * onCreate has run, and every other handler iterates it.
 */
package ora.lib.main.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cleaner.JunkNotificationCatcher;

import java.util.ArrayList;

import notifycallback.NotificationCallback;

import notifyreminder.NotificationReminderListener;

public class AppNotificationListenerService extends NotificationListenerService {
    public ArrayList<NotificationCallback> listeners;

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is rebuilt on each onCreate, so callbacks are never shared between service
        // instances.
        listeners = new ArrayList<>();
        listeners.add(new NotificationReminderListener());
        listeners.add(new JunkNotificationCatcher());
        for (NotificationCallback l : listeners) {
            l.onCreated(this);
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are notified before super.onDestroy, while the service is still fully alive.
        for (NotificationCallback l : listeners) {
            l.onDestroyed(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        for (NotificationCallback l : listeners) {
            l.onPosted(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removal events are not forwarded to the callbacks
    }

    @Override
    public void onListenerConnected() {
        // The superclass connects first, so callbacks see an already connected listener.
        super.onListenerConnected();
        for (NotificationCallback l : listeners) {
            l.onConnected(this);
        }
    }

    @Override
    public void onListenerDisconnected() {
        // As in onDestroy, callbacks run before the superclass handles the disconnect.
        for (NotificationCallback l : listeners) {
            l.onDisconnected(this);
        }
        super.onListenerDisconnected();
    }
}
