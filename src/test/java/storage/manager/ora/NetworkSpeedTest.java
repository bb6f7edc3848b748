package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network speed test against the local replacement of its server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTest {

    private static void assertMbps(long bitsPerSecond, TextView view) {
        String shown = view.getText().toString();
        assertTrue(shown, shown.endsWith(" Mbps"));
        assertEquals(bitsPerSecond / 1e6, Double.parseDouble(shown.substring(0, shown.length() - 5)), 0.051);
    }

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
        RecentAppTest.screen(activity);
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
    public void unreachableServerShowsTheFailureAndRunsNoUpload() throws Exception {
        SpeedTestServer.reachable = false;
        try {
            NetworkSpeedTestMainActivity activity = openTest();
            TextView error = activity.findViewById(R.id.error_text);
            // The calls fail on the client's threads while the clock moves on in small steps.
            for (long end = System.currentTimeMillis() + 20000; !error.isShown() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(5);
            }
            // Well past the download's 15 s: the failed download never counts as done.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertTrue(error.isShown());
            assertEquals(activity.getString(R.string.msg_network_error), error.getText().toString());
            assertFalse(activity.isDownloadSucceeded);
            assertEquals("- -", ((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().toString());
            assertTrue(activity.findViewById(R.id.lottie_container).isShown());
        } finally {
            SpeedTestServer.reachable = true;
        }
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
        // The tester computes bits per second from the bytes moved: shown as the bit rate in Mbps.
        assertMbps(activity.downloadSpeed, activity.findViewById(R.id.tv_download_speed));
        assertMbps(activity.uploadSpeed, activity.findViewById(R.id.tv_upload_speed));
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.tv_ip_info)).getText().toString());
        assertEquals("United States", ((TextView) activity.findViewById(R.id.tv_locate_info)).getText().toString());
    }

    @Test
    public void wifiWithoutItsNameIsLabelledWifi() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        ShadowChoreographer.setPaused(true);
        PrepareNetworkSpeedTestActivity prepare = Robolectric.buildActivity(PrepareNetworkSpeedTestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Wi-Fi", ((TextView) prepare.findViewById(R.id.tv_network_type)).getText().toString());
    }
}
