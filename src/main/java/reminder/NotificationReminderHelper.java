package reminder;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Keeps the switch of the notification reminder in the "notification_reminder" preferences.
 */
public final class NotificationReminderHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile NotificationReminderHelper instance;

    public final Context context;

    private NotificationReminderHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationReminderHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationReminderHelper.class) {
                if (instance == null) {
                    instance = new NotificationReminderHelper(context);
                }
            }
        }
        return instance;
    }

    public void setReminderEnabled(boolean enabled) {
        context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_reminder_enabled", enabled).apply();
    }
}
