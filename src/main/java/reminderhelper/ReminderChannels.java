package reminderhelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The notification channel the reminders are posted on.
 */
public final class ReminderChannels {
    public static final String CHANNEL_ID = "optimization_reminder_important";

    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
