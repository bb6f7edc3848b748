package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import format.NumberFormatter;

/** Network traffic per network over the period, from the system's network statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NetworkTrafficTest.ShadowStatsManager.class, NetworkTrafficTest.ShadowStats.class})
public class NetworkTrafficTest {
    /** Each reading: network type, uid, time, bytes received, bytes sent. */
    static final List<long[]> READINGS = new ArrayList<>();

    static NetworkStats.Bucket bucket(long uid, long rx, long tx) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mUid", (int) uid);
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    /** The device's network statistics, answered from the test's readings. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStatsManager {
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int type, String subscriberId, long start, long end) {
            long rx = 0;
            long tx = 0;
            for (long[] r : READINGS) {
                if (r[0] == type && r[2] >= start && r[2] < end) {
                    rx += r[3];
                    tx += r[4];
                }
            }
            return bucket(-1, rx, tx);
        }

        @Implementation
        protected NetworkStats querySummary(int type, String subscriberId, long start, long end) {
            NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
            ShadowStats shadow = Shadow.extract(stats);
            for (long[] r : READINGS) {
                if (r[0] == type && r[2] >= start && r[2] < end) {
                    shadow.buckets.add(bucket(r[1], r[3], r[4]));
                }
            }
            return stats;
        }
    }

    /** The buckets of one query. */
    @Implements(NetworkStats.class)
    public static class ShadowStats {
        final List<NetworkStats.Bucket> buckets = new ArrayList<>();
        int next;

        @Implementation
        protected boolean hasNextBucket() {
            return next < buckets.size();
        }

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            NetworkStats.Bucket from = buckets.get(next++);
            for (String field : new String[] {"mUid", "mRxBytes", "mTxBytes"}) {
                ReflectionHelpers.setField(out, field, ReflectionHelpers.getField(from, field));
            }
            return true;
        }

        @Implementation
        protected void close() {
        }
    }

    /** Opens the screen on the test's readings of two apps and a uid no installed app has. */
    static NetworkTrafficMainActivity open() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        TestDevice.usageAccess(AppOpsManager.MODE_ALLOWED);
        // Robolectric publishes no network statistics service: the shadow above answers for it.
        shadowOf((android.app.Application) app).setSystemService(Context.NETWORK_STATS_SERVICE,
                Shadow.newInstanceOf(NetworkStatsManager.class));
        int video = TestDevice.installApp("com.example.video").applicationInfo.uid;
        int mail = TestDevice.installApp("com.example.mail").applicationInfo.uid;
        long now = System.currentTimeMillis();
        READINGS.clear();
        READINGS.add(new long[] {ConnectivityManager.TYPE_WIFI, video, now - 60_000, 30_000_000, 1_000_000});
        READINGS.add(new long[] {ConnectivityManager.TYPE_MOBILE, video, now - 60_000, 4_000_000, 0});
        READINGS.add(new long[] {ConnectivityManager.TYPE_MOBILE, mail, now - 30_000, 2_000_000, 500_000});
        READINGS.add(new long[] {ConnectivityManager.TYPE_WIFI, 99_999, now - 30_000, 7_000_000, 0});
        // Two days ago: within thirty days, not within twenty-four hours.
        READINGS.add(new long[] {ConnectivityManager.TYPE_WIFI, mail, now - 2 * 86_400_000L, 9_000_000, 0});

        ShadowChoreographer.setPaused(true);
        NetworkTrafficMainActivity activity = Robolectric.buildActivity(NetworkTrafficMainActivity.class)
                .setup().get();
        // The scan shows its result after its animation's five seconds.
        for (int i = 0; i < 8; i++) {
            RecentAppTest.settle();
        }
        return activity;
    }

    @Test
    public void showsPerAppUseOverThePeriods() throws Exception {
        NetworkTrafficMainActivity activity = open();
        // Thirty days: the device's totals (the unknown uid's bytes included) and a row per app.
        activity.segmentControl.getChildAt(1).performClick();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of(NumberFormatter.formatSize(1, 6_500_000L),
                NumberFormatter.formatSize(1, 47_000_000L), "video", NumberFormatter.formatBytes(1, 35_000_000L),
                "mail", NumberFormatter.formatBytes(1, 11_500_000L))));
        assertEquals(2, activity.appList.getChildCount());
        // Twenty-four hours: the mail app's Wi-Fi of two days ago drops out.
        activity.segmentControl.getChildAt(2).performClick();
        RecentAppTest.settle();
        shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of(NumberFormatter.formatSize(1, 38_000_000L),
                NumberFormatter.formatBytes(1, 2_500_000L))));
    }

    @Test
    public void sortsByTheChosenNetwork() throws Exception {
        NetworkTrafficMainActivity activity = open();
        activity.findViewById(R.id.ll_sort_select).performClick();
        RecentAppTest.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        // Mobile data only: the video app's four mobile megabytes, not its Wi-Fi.
        assertTrue(shown.toString(), shown.containsAll(List.of(activity.getString(R.string.mobile),
                NumberFormatter.formatBytes(1, 4_000_000L), NumberFormatter.formatBytes(1, 2_500_000L))));
        assertFalse(shown.toString(), shown.contains(NumberFormatter.formatBytes(1, 31_000_000L)));
    }
}
