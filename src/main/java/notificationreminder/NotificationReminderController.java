package notificationreminder;

/**
 * Shows the feature reminder notifications. The application registers its log tag at start.
 */
public final class NotificationReminderController {
    private NotificationReminderController() {
    }
}
