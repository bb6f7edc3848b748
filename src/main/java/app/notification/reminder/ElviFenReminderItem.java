/*
 * Big files reminder shown when clean reminders are enabled in ReminderSettings. shouldRemind
 * first applies the TimedReminderItem gates. It then skips the reminder if the big files screen
 * was entered within the last day, using last_entered_big_files_time in the big_files preferences.
 * The item's own last remind time lives under last_remind_big_files_time in notification_reminder,
 * and TimedReminderItem updates it once the notification is reported shown.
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

public final class ElviFenReminderItem extends TimedReminderItem {
    public static final Logger LOG = new Logger("ElviFenNotificationRemindItem");

    @Override
    public final boolean isEnabled() {
        return ReminderSettings.isCleanRemindEnabled(this.appContext);
    }

    @Override
    public final boolean shouldRemind() {
        boolean z = super.shouldRemind();
        Logger logger = LOG;
        if (!z) {
            logger.log("Shouldn't remind because of min remind interval of the remind of ElviFen.");
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("big_files", Context.MODE_PRIVATE);
        // A missing timestamp reads as 0, so the difference is the current epoch time and the day
        // check passes.
        long j = currentTimeMillis - (sharedPreferences == null ? 0 : sharedPreferences.getLong("last_entered_big_files_time", 0));
        // Example: entering the screen 2 hours ago gives j = 7200000, under 86400000 (one day), so
        // no reminder. A future timestamp gives j <= 0 and does not block.
        if (j > 0 && j < 86400000) {
            logger.log("Shouldn't remind because of min clean interval of the last entered ElviFen.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        Spanned fromHtml = Html.fromHtml(context.getResources().getString(R.string.notification_title_big_files));
        String string = context.getString(R.string.notification_desc_big_files);
        // The title string is parsed as HTML so its markup is rendered in the notification.
        NotificationInfo notificationInfo = new NotificationInfo(string, fromHtml);
        notificationInfo.actionText = context.getString(R.string.btn_notification_clean);
        notificationInfo.largeIconRes = R.drawable.keep_img_notification_big_files_logo;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_big_files_small;
        notificationInfo.contentType = "big_files";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 230308;
    }

    @Override
    public final String getContentType() {
        return "ElviFen";
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to 0 when no reminder has been recorded yet.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_big_files_time", 0) : 0;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_big_files_time", j);
            editor.apply();
        }
    }

    /**
     * The boolean is BaseReminderItem's cancel-previous flag.
     */
    public ElviFenReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
