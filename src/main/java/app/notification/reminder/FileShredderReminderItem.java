/*
 * File shredder reminder shown when clean reminders are enabled in ReminderSettings. shouldRemind
 * first applies the TimedReminderItem gates. It then skips the reminder if the shredder screen was
 * entered within the last day, using last_enter_file_shredder_time in the file_shredder
 * preferences. The item's own last remind time is kept under last_remind_file_shredder_time in
 * notification_reminder, and TimedReminderItem writes it after a shown notification is reported.
 */
package app.notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import remindermodel.NotificationInfo;

import logging.Logger;

import storage.manager.ora.R;

import reminderhelper.ReminderSettings;

public final class FileShredderReminderItem extends TimedReminderItem {
    public static final Logger LOG = new Logger("FileShredderNotificationRemindItem");

    @Override
    public final boolean isEnabled() {
        return ReminderSettings.isCleanRemindEnabled(this.appContext);
    }

    @Override
    public final boolean shouldRemind() {
        boolean z = super.shouldRemind();
        Logger logger = LOG;
        if (!z) {
            logger.log("Shouldn't remind because of min remind interval of the remind of FileShredder.");
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("file_shredder", Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the difference is the current epoch time and the day
        // check passes.
        long j = currentTimeMillis - (sharedPreferences == null ? 0 : sharedPreferences.getLong("last_enter_file_shredder_time", 0));
        // Example: entering the screen 30 minutes ago gives j = 1800000, under 86400000 (one day),
        // so no reminder. A future timestamp gives j <= 0 and does not block.
        if (j > 0 && j < 86400000) {
            logger.log("Shouldn't remind because of min clean interval of the last entered FileShredder.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        // The title is parsed as HTML so its markup renders in the notification.
        Spanned fromHtml = Html.fromHtml(context.getResources().getString(R.string.notification_title_file_shredder));
        String string = context.getString(R.string.notification_desc_file_shredder);
        NotificationInfo notificationInfo = new NotificationInfo(string, fromHtml);
        notificationInfo.actionText = context.getString(R.string.btn_notification_check);
        notificationInfo.largeIconRes = R.drawable.keep_ic_notification_file_shredder;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_file_shredder_small;
        notificationInfo.contentType = "file_shredder";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 250530;
    }

    @Override
    public final String getContentType() {
        return "FileShredder";
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to 0 before any reminder is recorded.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_file_shredder_time", 0) : 0;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_file_shredder_time", j);
            editor.apply();
        }
    }

    /**
     * The boolean is BaseReminderItem's cancel-previous flag.
     */
    public FileShredderReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
