package notificationcore;

import android.content.Context;

import telsara.NotificationHelper;

/**
 * Notification cleaner checks.
 */
public final class NotificationUtils {

    public static boolean isEnabled(Context context) {
        return NotificationHelper.isEnabled(context);
    }
}
