/*
 * The contract each reminder type implements so callers can check, post and record notifications.
 */
package app.notification.reminder;

public interface ReminderItem {
    String getContentType();

    int getNotificationId();

    boolean isEnabled();

    void onNotificationShown(boolean z);

    boolean shouldRemind();

    boolean showNotification();
}
