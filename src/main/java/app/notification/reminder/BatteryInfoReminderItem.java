/*
 * Battery status reminder whose message depends on the battery state passed to the constructor. It
 * is enabled by a user preference that falls back to a remote config flag. It must also clear the
 * timed interval from TimedReminderItem. Its last remind time is stored under its own key in the
 * notification_reminder preferences. The constructor always asks BaseReminderItem to cancel the
 * previous battery notification before posting a new one.
 */
package app.notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import remindermodel.NotificationInfo;

import app.core.RemoteConfig;

import apphelper.CleanRecordHelper;

import storage.manager.ora.R;

public final class BatteryInfoReminderItem extends TimedReminderItem {
    /**
     * 1 selects the charging-full title and 2 the draining title. Any other value makes
     * createNotificationInfo return null, so nothing is posted.
     */
    public final int batteryState;

    @Override
    public final boolean isEnabled() {
        // The remote flag only sets the default; an explicit remind_battery_info_enabled value in
        // preferences wins.
        boolean z = RemoteConfig.getInstance().getBoolean("notify", "IsBatteryNotificationEnabled", false);
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return sharedPreferences != null ? sharedPreferences.getBoolean("remind_battery_info_enabled", z) : z;
    }

    @Override
    public final boolean shouldRemind() {
        // Adds a fixed 300000 ms (5 minute) wait after first install, on top of the remotely
        // configured wait in the parent check.
        return super.shouldRemind() && System.currentTimeMillis() - CleanRecordHelper.getFirstInstallTime(this.appContext) >= 300000;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        String str;
        if (this.batteryState == 1) {
            str = context.getResources().getString(R.string.battery_info_notification_title_charging_full);
        } else if (this.batteryState != 2) {
            return null;
        } else {
            str = context.getResources().getString(R.string.battery_info_notification_title_draining);
        }
        String string = context.getResources().getString(R.string.battery_info_notification_comment_common);
        NotificationInfo notificationInfo = new NotificationInfo(string, str);
        notificationInfo.actionText = context.getString(R.string.check);
        notificationInfo.largeIconRes = R.drawable.keep_ic_notification_battery_info;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_battery_info_small;
        notificationInfo.contentType = "battery_info";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 230613;
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to 0 when never set, so the interval check in TimedReminderItem passes on the
        // first try.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_battery_info", 0) : 0;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_battery_info", j);
            editor.apply();
        }
    }

    public BatteryInfoReminderItem(Context context, int i) {
        super(context, true);
        this.batteryState = i;
    }

    @Override
    public final String getContentType() {
        return "BatteryInfo";
    }
}
