/*
 * Junk clean reminder gated by the ReminderSettings clean reminder setting. shouldRemind layers
 * three checks: the TimedReminderItem interval, a one-day quiet period after first install, and a
 * one-day gap since the last clean recorded in MireRiaPrefs. The notification title states how
 * many whole days have passed since the last clean. When no clean was recorded, it falls back to
 * the install time in the main preferences. The last remind time is stored under
 * last_remind_junk_clean_time.
 */
package app.notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import remindermodel.NotificationInfo;

import logging.Logger;

import app.mireria.MireRiaPrefs;

import apphelper.CleanRecordHelper;

import storage.manager.ora.R;

import reminderhelper.ReminderSettings;

public final class MireRiaReminderItem extends TimedReminderItem {
    public static final Logger LOG = Logger.create(MireRiaReminderItem.class);

    @Override
    public final boolean isEnabled() {
        return ReminderSettings.isCleanRemindEnabled(this.appContext);
    }

    @Override
    public final boolean shouldRemind() {
        if (!super.shouldRemind()) {
            LOG.log("Shouldn't remind because of min remind interval of the remind of MireRia.");
            return false;
        }
        Logger logger;
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the other clean reminders, this also waits a full day (86400000 ms) after first
        // install, beyond the remote FirstNotifyIntervalSinceInstall wait in the parent.
        if (currentTimeMillis - CleanRecordHelper.getFirstInstallTime(this.appContext) < 86400000) {
            logger = LOG;
            logger.log("Shouldn't remind because it is in 1 day after first install.");
            return false;
        }
        // currentTimeMillis is reused to hold the time since the last clean. A future clean time
        // gives a value <= 0 and does not block.
        currentTimeMillis = System.currentTimeMillis() - MireRiaPrefs.getLastCleanTime(this.appContext);
        if (currentTimeMillis > 0 && currentTimeMillis < 86400000) {
            logger = LOG;
            logger.log("Shouldn't remind because of min clean interval of the last MireRia.");
            return false;
        }
        return true;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.appContext;
        long lastCleanTime = MireRiaPrefs.getLastCleanTime(context);
        // 0 means no clean was recorded, so counting starts from install_time instead. If that is
        // missing too, the day count runs from the epoch.
        if (lastCleanTime == 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            lastCleanTime = sharedPreferences == null ? 0 : sharedPreferences.getLong("install_time", 0);
        }
        // Example: a last clean 3.5 days ago gives 302400000 / 86400000 = 3 after integer
        // division. Under one day gives 0, which is raised to 1 so the plural text never says zero
        // days.
        int i = (int) ((currentTimeMillis - lastCleanTime) / 86400000);
        if (i <= 0) {
            i = 1;
        }
        Spanned fromHtml = Html.fromHtml(context.getResources().getQuantityString(R.plurals.notification_title_need_clean, i, new Object[]{Integer.valueOf(i)}));
        String string = context.getString(R.string.notification_desc_junk_clean);
        NotificationInfo notificationInfo = new NotificationInfo(string, fromHtml);
        notificationInfo.actionText = context.getString(R.string.btn_notification_clean);
        notificationInfo.largeIconRes = R.drawable.keep_img_notification_clean_logo;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_junk_clean_small;
        notificationInfo.contentType = "junk_clean";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 180813;
    }

    @Override
    public final String getContentType() {
        return "MireRia";
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to -1, so with no record the elapsed time exceeds any positive interval and the
        // first reminder is allowed.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_junk_clean_time", -1) : -1;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_junk_clean_time", j);
            editor.apply();
        }
    }

    public MireRiaReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
