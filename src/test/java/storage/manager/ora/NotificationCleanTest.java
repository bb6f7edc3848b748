package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adapter.JunkNotificationAdapter;

import cleaner.NotificationCleanManager;

import database.NotificationDatabaseHelper;

import notificationcore.NotificationConfigManager;

import notificationcleanadapter.TelsaRaAdapter;

import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.service.SyncNCConfigJobIntentService;
import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The notification cleaner takes the notifications of the apps it intercepts and lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    /** The cleaner's singletons hold the previous test's application; each test starts afresh. */
    @Before
    public void forgetCleanerSingletons() throws ReflectiveOperationException {
        // No app has notification access yet.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                "enabled_notification_listeners", "");
        TestDevice.forgetInstances(NotificationCleanManager.class, NotificationConfigManager.class,
                NotificationDatabaseHelper.class);
    }

    private static StatusBarNotification post(AppNotificationListenerService service, String pkg, int id, String title) {
        Notification notification = new Notification.Builder(service, "default")
                .setContentTitle(title).setContentText("text of " + title).build();
        String key = shadowOf(service).addActiveNotification(pkg, id, notification);
        StatusBarNotification sbn = Arrays.stream(service.getActiveNotifications())
                .filter(n -> n.getKey().equals(key)).findFirst().get();
        service.onNotificationPosted(sbn);
        return sbn;
    }

    /** Whether a notification of the app is still in the shade. */
    private static boolean inShade(AppNotificationListenerService service, String pkg) {
        return Arrays.stream(service.getActiveNotifications()).anyMatch(n -> n.getPackageName().equals(pkg));
    }

    /** Installs an app with a launcher screen, as the sync job and the settings list look for. */
    private static void installLauncherApp(String pkg) {
        Application app = ApplicationProvider.getApplicationContext();
        TestDevice.installApp(pkg);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static void syncConfig() {
        Robolectric.buildService(SyncNCConfigJobIntentService.class).create().get().onHandleWork(new Intent());
    }

    /** The user grants the app notification access in the system settings. */
    private static void grantNotificationAccess() {
        Application app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, AppNotificationListenerService.class).flattenToString());
    }

    /** The user went through the guide and turned the cleaner on, with notification access. */
    private static void cleanerOn() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("notification_clean", 0).edit()
                .putBoolean("notification_clean_show_guide", true).putBoolean("notification_clean_enabled", true).commit();
        grantNotificationAccess();
    }

    /** Idles the main looper until the condition holds (10 s at most); the screens load on other threads. */
    private static void await(BooleanSupplier condition) {
        for (long end = System.nanoTime() + 10_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void firstUseGoesThroughTheGuideAndNotificationAccessToTheList() {
        // The tile opens the cleaner; on first use it hands over to the guide.
        TelsaRaMainActivity first = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(TelsaRaGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        TelsaRaGuideActivity guide = Robolectric.buildActivity(TelsaRaGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_open_clean).performClick();
        assertTrue(guide.isFinishing());

        // The cleaner is on now, but without notification access only the grant view shows.
        ActivityController<TelsaRaMainActivity> controller = Robolectric.buildActivity(TelsaRaMainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup();
        TelsaRaMainActivity screen = controller.get();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.grantUsageView.getVisibility());
        screen.findViewById(R.id.btn_grant).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", request.intent.getAction());

        // The user grants it there and comes back: the (empty) list shows, on this and later visits.
        controller.pause().stop();
        grantNotificationAccess();
        controller.restart().start();
        shadowOf(screen).receiveResult(request.intent, 0, null);
        controller.resume();
        await(() -> screen.emptyView.getVisibility() == View.VISIBLE
                && screen.grantUsageView.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.enableView.getVisibility());
        assertTrue(TestViews.texts(screen.emptyView).startsWith("No junk notifications"));
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, screen.grantUsageView.getVisibility());
    }

    @Test
    public void notificationsOfInterceptedAppsAreTakenListedOpenedAndCleaned() {
        Application app = ApplicationProvider.getApplicationContext();
        // An app with a launcher screen: the sync job puts it on the list the cleaner intercepts.
        installLauncherApp("com.example.chat");
        syncConfig();
        cleanerOn();

        AppNotificationListenerService service = Robolectric.buildService(AppNotificationListenerService.class).create().get();
        post(service, "com.example.chat", 7, "Sale today");
        post(service, "com.example.chat", 8, "New follower");
        post(service, "com.example.bank", 1, "Your code");
        // The chat app's notifications left the shade; the bank app's stays.
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("com.example.bank", service.getActiveNotifications()[0].getPackageName());

        TelsaRaMainActivity screen = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_junk_notifications);
        await(() -> list.getAdapter().getItemCount() == 2);
        ArrayList<JunkNotificationInfo> shown = ((JunkNotificationAdapter) list.getAdapter()).junkNotifications;
        assertTrue(shown.stream().anyMatch(info -> "Sale today".equals(info.title))
                && shown.stream().anyMatch(info -> "New follower".equals(info.title)));

        // On the phone's screen the list has room and shows both rows.
        RecentAppTest.screen(screen);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.v_clean_result).getVisibility());

        // Opening one: its sheet shows it, and Open starts the chat app and takes it off the list.
        String opened = shown.get(0).title;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("NotificationDetailFragment");
        assertEquals(opened, ((TextView) sheet.requireView().findViewById(R.id.tv_title)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_open).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.chat", started.getComponent().getPackageName());
        await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(opened.equals(((JunkNotificationAdapter) list.getAdapter()).junkNotifications.get(0).title));

        // Clean all: the caught notifications are gone for good and the result page shows.
        screen.findViewById(R.id.btn_clean_all).performClick();
        NotificationCleanManager.DataSource stored = NotificationCleanManager.getInstance(app).dataSource;
        await(() -> stored.loadAll().isEmpty());
        await(() -> screen.findViewById(R.id.v_clean_result).getVisibility() == View.VISIBLE);
        assertEquals("Notifications cleaned", screen.cleanResultText.getText().toString());
    }

    @Test
    public void settingsChooseTheAppsAndTurnTheCleanerOffAndOn() {
        installLauncherApp("com.example.chat");
        installLauncherApp("com.example.bank");
        syncConfig();
        cleanerOn();
        AppNotificationListenerService service = Robolectric.buildService(AppNotificationListenerService.class).create().get();

        // Both apps are listed as intercepted; the user unticks the bank app.
        TelsaRaSettingsActivity settings = Robolectric.buildActivity(TelsaRaSettingsActivity.class).setup().get();
        await(() -> settings.adapter.getItemCount() == 2);
        assertEquals("bank", settings.adapter.shownItems.get(0).name);
        assertTrue(settings.adapter.shownItems.stream().allMatch(item -> item.intercepted));
        RecyclerView apps = findList(settings.getWindow().getDecorView());
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        ((TelsaRaAdapter.ItemViewHolder) apps.findViewHolderForAdapterPosition(0)).switchView.performClick();

        // The choice outlives the next sync: the bank's notifications stay, the chat's are taken.
        syncConfig();
        post(service, "com.example.bank", 1, "Your code");
        post(service, "com.example.chat", 7, "Sale today");
        assertTrue(inShade(service, "com.example.bank"));
        assertFalse(inShade(service, "com.example.chat"));

        // Turned off, the cleaner takes nothing, and its screen offers to turn it on again.
        settings.toggleButton.performClick();
        assertFalse(settings.toggleButton.isChecked());
        assertEquals(View.VISIBLE, settings.disabledHint.getVisibility());
        post(service, "com.example.chat", 8, "New follower");
        assertTrue(inShade(service, "com.example.chat"));
        TelsaRaMainActivity screen = Robolectric.buildActivity(TelsaRaMainActivity.class).setup().get();
        await(() -> screen.enableView.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.btn_enable).performClick();
        await(() -> screen.dataView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.enableView.getVisibility());
        assertEquals(1, screen.junkAdapter.getItemCount());
    }
}
