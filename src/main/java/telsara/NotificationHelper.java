package telsara;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has turned the notification cleaner on.
 */
public final class NotificationHelper {

    public static boolean isEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("notification_clean_enabled", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_clean_enabled", enabled).apply();
    }
}
