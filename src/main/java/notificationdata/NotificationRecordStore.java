package notificationdata;

/**
 * Stores the notifications the cleaner has held back. The application registers its log tag at start.
 */
public final class NotificationRecordStore {
    private NotificationRecordStore() {
    }
}
