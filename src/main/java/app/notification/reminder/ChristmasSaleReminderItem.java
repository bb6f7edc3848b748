/*
 * Seasonal sale reminder with no timing of its own. It is shown whenever the remote
 * IsChristmasSaleNotificationEnabled flag (default true) is on and the user is not premium.
 */
package app.notification.reminder;

import android.content.Context;

import remindermodel.NotificationInfo;

import app.core.RemoteConfig;

import qx.PremiumChecker;

import storage.manager.ora.R;

public final class ChristmasSaleReminderItem extends BaseReminderItem {
    @Override
    public final boolean shouldRemind() {
        // There is no interval or last-remind check, unlike the timed items, so each call that
        // passes these checks can show it again.
        return isEnabled() && !PremiumChecker.isPremium() && RemoteConfig.getInstance().getBoolean("notify", "IsChristmasSaleNotificationEnabled", true);
    }

    @Override
    public final boolean isEnabled() {
        return RemoteConfig.getInstance().getBoolean("notify", "IsChristmasSaleNotificationEnabled", true);
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        String string = context.getResources().getString(R.string.text_merry_christmas);
        String string2 = context.getResources().getString(R.string.desc_christmas_discount);
        // The christmas_sale content type is what LandingActivity receives as to_feature when the
        // notification is tapped.
        NotificationInfo notificationInfo = new NotificationInfo(string2, string);
        notificationInfo.actionText = "";
        notificationInfo.largeIconRes = R.drawable.keep_ic_notification_christmas_sale;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_christmas_sale_small;
        notificationInfo.contentType = "christmas_sale";
        return notificationInfo;
    }

    @Override
    public final int getNotificationId() {
        return 220509;
    }

    @Override
    public final String getContentType() {
        return "ChristmasSale";
    }

    /**
     * The boolean is passed to BaseReminderItem as the cancel-previous flag.
     */
    public ChristmasSaleReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
