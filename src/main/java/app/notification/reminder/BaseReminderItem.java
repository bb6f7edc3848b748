/*
 * Posts reminder notifications for its subclasses, which decide whether to remind and supply
 * content through createNotificationInfo. showNotification first stops if the user blocked the
 * app's notifications, then optionally cancels the earlier notification with the same id. It then
 * builds the content, ensures the channel exists on Android 8+, and wires a tap intent to
 * LandingActivity plus a later-button broadcast to NotificationActionReceiver. Finally it posts
 * the notification and logs an analytics event. getNotificationId feeds the cancel, notify, group
 * key and broadcast request code, and every subclass shown returns a constant there.
 */
package app.notification.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import remindermodel.NotificationInfo;

import androidx.core.app.NotificationCompat;

import app.graphics.ChannelHelper;

import analytics.Analytics;

import java.util.HashMap;
import java.util.Random;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.notificationreminder.business.NotificationActionReceiver;

import storage.manager.ora.R;

import compat.ColorCompat;

import reminderhelper.ReminderChannels;
import reminderhelper.ReminderViews;

public abstract class BaseReminderItem implements ReminderItem {
    public final Context appContext;
    /**
     * When true, any notification already posted under this item's id is cancelled before the new
     * one goes up.
     */
    public final boolean cancelPrevious;

    public BaseReminderItem(Context context, boolean z) {
        this.appContext = context.getApplicationContext();
        this.cancelPrevious = z;
    }

    @Override
    public void onNotificationShown(boolean z) {
    }

    @Override
    public boolean shouldRemind() {
        return isEnabled();
    }

    @Override
    public final boolean showNotification() {
        Context context = this.appContext;
        // Blocked notifications end the call with false before any content is built.
        if (!((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled()) {
            return false;
        }
        boolean shown = false;
        if (this.cancelPrevious) {
            int i = getNotificationId();
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.cancel(i);
            }
        }
        NotificationInfo createNotificationInfo = createNotificationInfo();
        // Null content, such as an unknown battery state, posts nothing and returns false.
        if (createNotificationInfo != null) {
            int i = getNotificationId();
            // Channels only exist from API 26, so older versions skip channel creation.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager2 = (NotificationManager) context.getApplicationContext().getSystemService("notification");
                if (notificationManager2 != null) {
                    com.google.android.gms.ads.internal.util.NotificationChannelApiGuard.b();
                    NotificationChannel channel = ReminderChannels.createChannel(context.getString(R.string.channel_name_optimize_reminder));
                    ChannelHelper.configure(channel);
                    notificationManager2.createNotificationChannel(channel);
                }
            }
            // The tap intent carries the content type as to_feature and any subclass extras as
            // params.
            Intent intent = new Intent(context.getApplicationContext(), LandingActivity.class);
            intent.setAction("jump_feature");
            intent.putExtra("from_ui", "Notification");
            intent.putExtra("to_feature", createNotificationInfo.contentType);
            Bundle bundle = createNotificationInfo.extras;
            if (bundle != null) {
                intent.putExtra("params", bundle);
            }
            // 201326592 = FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            PendingIntent activity = PendingIntent.getActivity(context.getApplicationContext(), new Random().nextInt(), intent, 201326592);
            // The random request code above keeps each tap PendingIntent distinct. Priority 1 is
            // high and visibility 1 is public.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "optimization_reminder_important");
            builder.setContentTitle(createNotificationInfo.title);
            builder.setContentText(createNotificationInfo.text);
            builder.setSmallIcon(createNotificationInfo.smallIconRes);
            builder.setContentIntent(activity);
            builder.setAutoCancel(true);
            builder.setPriority(1);
            builder.setVisibility(1);
            builder.setColor(ColorCompat.getColor(context, io.bidmachine.R.color.colorPrimary));
            builder.setGroup("group://" + i);
            // The timestamp is pushed 31536000000 ms (365 days) ahead, while setShowWhen(false)
            // hides it.
            builder.setWhen(System.currentTimeMillis() + 31536000000L);
            builder.setShowWhen(false);
            // The expanded layout serves as both the big and the heads-up view, and it holds the
            // later button.
            RemoteViews contentView = ReminderViews.createRemoteViews(context, R.layout.keep_notification_reminder, createNotificationInfo);
            RemoteViews expandedView = ReminderViews.createRemoteViews(context, R.layout.keep_notification_reminder_expanded, createNotificationInfo);
            String str = createNotificationInfo.contentType;
            // The later button's broadcast carries the id and content type. Using the id as
            // request code gives one PendingIntent per reminder type, whose extras
            // FLAG_UPDATE_CURRENT refreshes.
            Intent intent2 = new Intent(context, NotificationActionReceiver.class);
            intent2.setAction("notification_action_dismiss");
            intent2.putExtra("key_notification_id", i);
            intent2.putExtra("key_notification_jump_to", str);
            expandedView.setOnClickPendingIntent(R.id.btn_later, PendingIntent.getBroadcast(context, i, intent2, 201326592));
            builder.setCustomContentView(contentView);
            builder.setCustomBigContentView(expandedView);
            builder.setCustomHeadsUpContentView(expandedView);
            NotificationManager notificationManager3 = (NotificationManager) context.getApplicationContext().getSystemService("notification");
            if (notificationManager3 != null) {
                notificationManager3.notify(i, builder.build());
                shown = true;
            }
        }
        // Analytics run only when notify was reached.
        if (shown) {
            reportShown();
        }
        return shown;
    }

    public abstract NotificationInfo createNotificationInfo();

    /**
     * Logs the getContentType name, e.g. MireRia, rather than NotificationInfo.contentType such as
     * junk_clean.
     */
    public void reportShown() {
        Analytics instance = Analytics.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content_type", getContentType());
        instance.logEvent("notification_reminder", hashMap);
    }
}
