package notificationlistener;

/**
 * Connects features to the notification listener service. The application registers its log tag at start.
 */
public final class NotificationListenerHelper {
    private NotificationListenerHelper() {
    }
}
