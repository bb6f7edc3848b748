package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.speedtest.SpeedTester;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The network speed test against the local replacement of its server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTest {

    /** Opens the test screen as the prepare screen does once location access is granted. */
    private static NetworkSpeedTestMainActivity openTest() throws Exception {
        SpeedTestServer.install();
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
    }

    @Test
    public void speedsShowLabelledUnderTheGauge() throws Exception {
        NetworkSpeedTestMainActivity activity = openTest();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        View upload = activity.findViewById(R.id.tv_upload_speed);
        int[] at = new int[2];
        upload.getLocationInWindow(at);
        assertTrue(activity.gaugeView.isShown());
        assertTrue("upload speed ends at " + (at[1] + upload.getHeight()), upload.getHeight() > 0 && at[1] + upload.getHeight() <= 2280);
        String texts = TestViews.texts(activity.findViewById(android.R.id.content));
        assertTrue(texts, texts.contains("Download\n- -\nUpload\n- -\n"));
        assertFalse(texts, texts.contains("Error") || texts.contains("info"));
    }

    @Test
    public void measuresDownloadAndUploadFromRealTransfers() throws Exception {
        SpeedTestServer.install();
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowChoreographer.setPaused(true);
        PrepareNetworkSpeedTestActivity prepare = Robolectric.buildActivity(PrepareNetworkSpeedTestActivity.class)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        prepare.findViewById(R.id.rl_ready).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(prepare).getNextStartedActivity();
        assertEquals(NetworkSpeedTestMainActivity.class.getName(), next.getComponent().getClassName());

        NetworkSpeedTestMainActivity activity = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class, next)
                .setup().get();
        SpeedTester tester = SpeedTester.getInstance();
        // Each step of the clock waits for real bytes to move first, so the speeds the tester
        // computes come from what went through the server.
        for (int step = 0; step < 200 && !activity.isUploadSucceeded; step++) {
            long moved = tester.mDownloadedBytes + tester.mUploadedBytes;
            for (int wait = 0; wait < 200 && tester.mIsRunning
                    && tester.mDownloadedBytes + tester.mUploadedBytes == moved; wait++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(activity.isDownloadSucceeded && activity.isUploadSucceeded);
        assertTrue(activity.downloadSpeed > 0 && activity.uploadSpeed > 0);
        assertEquals(NetworkSpeedTestMainActivity.formatSpeed(activity.downloadSpeed).toString(),
                ((TextView) activity.findViewById(R.id.tv_download_speed)).getText().toString());
        assertEquals(NetworkSpeedTestMainActivity.formatSpeed(activity.uploadSpeed).toString(),
                ((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.tv_ip_info)).getText().toString());
        assertEquals("United States", ((TextView) activity.findViewById(R.id.tv_locate_info)).getText().toString());
    }
}
