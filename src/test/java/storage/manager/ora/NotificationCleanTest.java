package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.JunkNotificationAdapter;

import cleaner.NotificationCleanManager;

import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.service.SyncNCConfigJobIntentService;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification cleaner takes the notifications of the apps it intercepts and lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    private static StatusBarNotification post(AppNotificationListenerService service, String pkg, int id, String title) {
        Notification notification = new Notification.Builder(service, "default")
                .setContentTitle(title).setContentText("text of " + title).build();
        String key = shadowOf(service).addActiveNotification(pkg, id, notification);
        StatusBarNotification sbn = Arrays.stream(service.getActiveNotifications())
                .filter(n -> n.getKey().equals(key)).findFirst().get();
        service.onNotificationPosted(sbn);
        return sbn;
    }

    @Test
    public void notificationsOfInterceptedAppsAreTakenListedAndCleaned() {
        Application app = ApplicationProvider.getApplicationContext();
        // An app with a launcher screen: the sync job puts it on the list the cleaner intercepts.
        TestDevice.installApp("com.example.chat");
        ComponentName launcher = new ComponentName("com.example.chat", "com.example.chat.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Robolectric.buildService(SyncNCConfigJobIntentService.class).create().get().onHandleWork(new Intent());
        // The user went through the guide and turned the cleaner on; usage access is granted.
        app.getSharedPreferences("notification_clean", 0).edit().putBoolean("notification_clean_show_guide", true)
                .putBoolean("notification_clean_enabled", true).commit();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        AppNotificationListenerService service = Robolectric.buildService(AppNotificationListenerService.class).create().get();
        post(service, "com.example.chat", 7, "Sale today");
        post(service, "com.example.chat", 8, "New follower");
        post(service, "com.example.bank", 1, "Your code");
        // The chat app's notifications left the shade; the bank app's stays.
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("com.example.bank", service.getActiveNotifications()[0].getPackageName());

        TelsaRaMainActivity screen = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView list = screen.findViewById(R.id.rv_junk_notifications);
        assertEquals(2, list.getAdapter().getItemCount());
        ArrayList<JunkNotificationInfo> shown = ((JunkNotificationAdapter) list.getAdapter()).junkNotifications;
        assertTrue(shown.stream().anyMatch(info -> "Sale today".equals(info.title))
                && shown.stream().anyMatch(info -> "New follower".equals(info.title)));

        // Clean all: the caught notifications are gone for good and the result page shows.
        screen.findViewById(R.id.btn_clean_all).performClick();
        NotificationCleanManager.DataSource stored = NotificationCleanManager.getInstance(app).dataSource;
        for (int i = 0; i < 100 && !stored.loadAll().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(stored.loadAll().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.v_clean_result).getVisibility());
    }
}
