package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import ora.lib.common.receiver.InstallReferrerReceiver;
import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.main.service.NotificationReminderJobIntentService;

/** The notification listener and reminder services, and the install-referrer receiver. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static StatusBarNotification posted(String packageName, int flags) {
        Context context = ApplicationProvider.getApplicationContext();
        Notification notification = new Notification.Builder(context, "channel").setContentTitle("Hi").build();
        notification.flags |= flags;
        return new StatusBarNotification(packageName, packageName, 1, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void listenerCountsOtherAppsClearableNotifications() {
        Context context = ApplicationProvider.getApplicationContext();
        ServiceController<AppNotificationListenerService> controller =
                Robolectric.buildService(AppNotificationListenerService.class).create();
        AppNotificationListenerService service = controller.get();
        service.onListenerConnected();
        service.onNotificationPosted(posted("com.example.chat", 0));
        service.onNotificationPosted(posted("com.example.chat", 0));
        // Its own notifications and ones the user can't clear are not counted.
        service.onNotificationPosted(posted(context.getPackageName(), 0));
        service.onNotificationPosted(posted("com.example.music", Notification.FLAG_ONGOING_EVENT));
        controller.destroy();
        assertEquals(2, context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE)
                .getInt("posted_count", 0));
    }

    @Test
    public void reminderWorkTurnsTheReminderOff() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("notification_reminder_enabled", true).apply();
        NotificationReminderJobIntentService service =
                Robolectric.buildService(NotificationReminderJobIntentService.class).create().get();
        service.onHandleWork(new Intent());
        assertFalse(preferences.getBoolean("notification_reminder_enabled", true));
    }

    @Test
    public void referrerBroadcastRecordsItsSource() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences main = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        ComponentName receiver = new ComponentName(context, InstallReferrerReceiver.class);
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setComponent(receiver)
                .putExtra("referrer", "utm_source%3Dpartner%26utm_medium%3Dbanner"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("partner", main.getString("promotion_source", null));

        // Another action, or a referrer without a source, keeps what was recorded.
        context.sendBroadcast(new Intent("other.ACTION").setComponent(receiver)
                .putExtra("referrer", "utm_source%3Dother"));
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setComponent(receiver)
                .putExtra("referrer", "utm_medium%3Demail"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("partner", main.getString("promotion_source", null));
    }
}
