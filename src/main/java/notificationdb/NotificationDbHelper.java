package notificationdb;

/**
 * The notification cleaner's database. The application registers its log tag at start.
 */
public final class NotificationDbHelper {
    private NotificationDbHelper() {
    }
}
