/*
 * Network traffic reminder enabled by the user preference remind_network_traffic_enabled, whose
 * default comes from remote config. Beyond the TimedReminderItem gates, it waits at least one day
 * since the last network traffic scan recorded in the network_traffic preferences. Its own last
 * remind time is kept under last_remind_network_traffic in notification_reminder.
 */
package app.notification.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import remindermodel.NotificationInfo;

import app.core.RemoteConfig;

import storage.manager.ora.R;

public final class NetworkTrafficReminderItem extends TimedReminderItem {
    @Override
    public final boolean isEnabled() {
        // The remote IsNetworkTrafficNotificationEnabled value (default false) is only the
        // fallback when the user has not set the preference.
        boolean z = RemoteConfig.getInstance().getBoolean("notify", "IsNetworkTrafficNotificationEnabled", false);
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return sharedPreferences != null ? sharedPreferences.getBoolean("remind_network_traffic_enabled", z) : z;
    }

    @Override
    public final boolean shouldRemind() {
        if (!super.shouldRemind()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
        // A missing scan time stays 0, so the elapsed value is the current epoch time and the
        // check passes.
        long j = 0;
        if (sharedPreferences != null) {
            j = sharedPreferences.getLong("last_network_traffic_scan_time", 0);
        }
        currentTimeMillis -= j;
        // True when the last scan lies in the future (elapsed <= 0) or is at least one day old.
        // Example: a scan 5 hours ago gives 18000000 ms, under 86400000, so the result is false.
        return currentTimeMillis <= 0 || currentTimeMillis >= 86400000;
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        Spanned fromHtml = Html.fromHtml(context.getResources().getString(R.string.notification_title_network_traffic));
        String string = context.getString(R.string.notification_desc_network_traffic);
        NotificationInfo notificationInfo = new NotificationInfo(string, fromHtml);
        notificationInfo.actionText = context.getString(R.string.btn_notification_check);
        notificationInfo.largeIconRes = R.drawable.keep_img_notification_network_traffic_logo;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_network_traffic_small;
        notificationInfo.contentType = "network_traffic";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 230406;
    }

    @Override
    public final String getContentType() {
        return "NetworkTraffic";
    }

    @Override
    public final long getLastRemindTime() {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // Defaults to 0 before any reminder is recorded.
        return sharedPreferences != null ? sharedPreferences.getLong("last_remind_network_traffic", 0) : 0;
    }

    @Override
    public final void setLastRemindTime(long j) {
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_remind_network_traffic", j);
            editor.apply();
        }
    }

    /**
     * The boolean is BaseReminderItem's cancel-previous flag.
     */
    public NetworkTrafficReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
