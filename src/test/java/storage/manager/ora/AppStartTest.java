package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

import ora.lib.application.ApplicationDelegateManager;
import ora.lib.main.ui.activity.LandingActivity;
import qx.PremiumChecker;
import utils.ProcessUtils;

/** The app's start in the main process: process check, event bus, install bookkeeping, push. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The application the start is bound to. The app's singletons outlive Robolectric's
     * per-test Application in one JVM, so they keep the first test's one.
     */
    private static Context app() {
        return ApplicationDelegateManager.instance.application;
    }

    @Test
    public void mainProcessRunsDelegateSetupAndSendsProcessStart() {
        Context app = app();
        assertEquals(app.getPackageName(), ProcessUtils.processName);
        EventBus bus = EventBus.getDefault();
        assertTrue(bus.toString().contains("indexCount=2"));
        assertTrue(bus.isRegistered(PremiumChecker.getInstance(app)));

        // The launcher starts analytics, which delivers the queued process-start event.
        Robolectric.buildActivity(LandingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(item -> item.msg.startsWith("Logging event: th_process_start")));
    }

    @Test
    public void freshInstallThenUpgradeBookkeeping() throws Exception {
        Context app = app();
        SharedPreferences main = app.getSharedPreferences("main", Context.MODE_PRIVATE);
        main.edit().clear().commit();
        app.getSharedPreferences("antivirus", Context.MODE_PRIVATE).edit().clear().commit();
        long before = System.currentTimeMillis();

        ApplicationDelegateManager.instance.init();
        assertEquals(1, main.getInt("version_code", 0));
        assertEquals(1, main.getInt("fresh_install_version_code", 0));
        assertTrue(main.getLong("install_time", 0) >= before);
        assertEquals(2, main.getInt("ora_lib_version_code", 0));
        assertFalse(main.contains("last_version_code"));
        assertFalse(app.getSharedPreferences("antivirus", Context.MODE_PRIVATE)
                .getBoolean("antivirus_agreement_agreed", false));

        // An update to version 5 from 3, with data from library version 1.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 5;
        info.setLongVersionCode(5);
        main.edit().putInt("version_code", 3).putInt("ora_lib_version_code", 1).commit();
        ApplicationDelegateManager.instance.init();
        assertEquals(5, main.getInt("version_code", 0));
        assertEquals(3, main.getInt("last_version_code", 0));
        assertEquals(1, main.getInt("fresh_install_version_code", 0));
        assertEquals(2, main.getInt("ora_lib_version_code", 0));
        assertTrue(app.getSharedPreferences("antivirus", Context.MODE_PRIVATE)
                .getBoolean("antivirus_agreement_agreed", false));

        // A downgrade is no upgrade: nothing changes.
        main.edit().putInt("version_code", 7).commit();
        ApplicationDelegateManager.instance.init();
        assertEquals(7, main.getInt("version_code", 0));
        assertEquals(3, main.getInt("last_version_code", 0));
    }

    @Test
    public void pushChannelAndTopics() {
        Context app = app();
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("fcm_fallback_notification_channel");
        assertNotNull(channel);
        assertEquals("Messages", channel.getName().toString());
        Set<String> topics = app.getSharedPreferences("push", Context.MODE_PRIVATE)
                .getStringSet("subscribed_topics", null);
        assertTrue(topics.contains("news"));
        assertFalse(topics.contains("test"));

        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                .putBoolean("subscribe_to_push_topic_test", true).commit();
        ApplicationDelegateManager.instance.init();
        assertTrue(app.getSharedPreferences("push", Context.MODE_PRIVATE)
                .getStringSet("subscribed_topics", null).contains("test"));
    }
}
