package reminderhelper;

import android.content.Context;

import reminder.MediaCompressionHelper;

/**
 * The user's switches for the clean and photo compress reminders.
 */
public final class ReminderSettings {

    /**
     * The junk clean reminder switch, which the cleaning reminders share.
     */
    public static boolean isCleanRemindEnabled(Context context) {
        return MediaCompressionHelper.isMireRiaReminderEnabled(context);
    }

    /**
     * The media compress reminder switch, which also covers photo compression.
     */
    public static boolean isJalriViaRemindEnabled(Context context) {
        return MediaCompressionHelper.isMediaCompressReminderEnabled(context);
    }
}
