/*
 * Photo compression reminder gated by ReminderSettings.isJalriViaRemindEnabled. After the
 * TimedReminderItem checks, it stays quiet if a compression ran within the last day, based on
 * current_last_photo_compress_time in the photo_compressor preferences. Its last remind time is
 * stored as last_remind_photo_compressor in notification_reminder.
 */
package app.notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import remindermodel.NotificationInfo;

import logging.Logger;

import storage.manager.ora.R;

import reminderhelper.ReminderSettings;

public final class JalriViaReminderItem extends TimedReminderItem {
    public static final Logger LOG = new Logger("PhotoCompressorNotificationRemindItem");

    @Override
    public final boolean isEnabled() {
        return ReminderSettings.isJalriViaRemindEnabled(this.appContext);
    }

    @Override
    public final boolean shouldRemind() {
        boolean z = super.shouldRemind();
        Logger logger = LOG;
        if (!z) {
            logger.log("Shouldn't remind because of min remind interval of the remind of photo compress.");
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        // A missing compress time reads as 0, so the difference is the current epoch time and the
        // day check passes.
        long j = currentTimeMillis - (sharedPreferences == null ? 0 : sharedPreferences.getLong("current_last_photo_compress_time", 0));
        // Example: compressing 12 hours ago gives j = 43200000, under 86400000 (one day), so no
        // reminder. A future timestamp gives j <= 0 and does not block.
        if (j > 0 && j < 86400000) {
            logger.log("Shouldn't remind because of min clean interval of the last compress time.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        NotificationInfo notificationInfo = new NotificationInfo("", context.getString(R.string.compress_photos_to_save_space));
        // The photo_compress content type becomes the to_feature of the tap intent.
        notificationInfo.actionText = context.getString(R.string.th_try);
        notificationInfo.largeIconRes = R.drawable.keep_ic_notification_photo_compressor;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_photo_compressor_small;
        notificationInfo.contentType = "photo_compress";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 230410;
    }

    @Override
    public final String getContentType() {
        return "JalriVia";
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to 0 before any reminder is recorded, so the first interval check passes.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_photo_compressor", 0) : 0;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_photo_compressor", j);
            editor.apply();
        }
    }

    /**
     * The boolean is BaseReminderItem's cancel-previous flag.
     */
    public JalriViaReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
