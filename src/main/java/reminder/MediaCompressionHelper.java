package reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's switches for the junk clean and media compress reminders, on until turned off.
 */
public final class MediaCompressionHelper {

    private static boolean isEnabled(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return prefs == null || prefs.getBoolean(key, true);
    }

    public static boolean isMireRiaReminderEnabled(Context context) {
        return isEnabled(context, "remind_junk_clean_enabled");
    }

    public static boolean isMediaCompressReminderEnabled(Context context) {
        return isEnabled(context, "remind_media_compress_enabled");
    }
}
