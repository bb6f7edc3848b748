package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.main.ui.activity.SettingsActivity;

/**
 * Coming back to the app. A class of its own: the process lifecycle follows the JVM's first
 * application only (androidx.startup sets it up once), and each test class has a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnToAppTest {

    @Test
    public void returnToTheAppShowsTheLandingScreenUntilNoAdCame() {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putInt("launch_times", 1).commit();
        ActivityController<LandingActivity> launcher = Robolectric.buildActivity(LandingActivity.class).setup();
        TestDevice.settle(Duration.ZERO);
        // The launcher has opened the main screen and closed; the user went on to the settings.
        ActivityController<SettingsActivity> before = Robolectric.buildActivity(SettingsActivity.class).setup();
        launcher.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();

        // The user leaves the app and comes back to it.
        before.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        before.restart().resume();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(BackToFrontLandingActivity.class.getName(), landing.getComponent().getClassName());

        // The landing screen shows its progress while it waits for an app-open ad; the stand-ins
        // load none, so it reports that and closes, opening nothing else: the settings are in
        // front again.
        before.pause();
        BackToFrontLandingActivity screen = Robolectric.buildActivity(BackToFrontLandingActivity.class, landing)
                .setup().get();
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(screen.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.startsWith(
                "Logging event: th_ad_no_impression") && item.msg.contains("scene=O_AppBackToFront")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
