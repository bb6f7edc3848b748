package storage.manager.ora;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The app diary shows the day's app use. */
@RunWith(RobolectricTestRunner.class)
public class AppDiaryTest {

    @Test
    public void showsTodaysAppUse() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        TestDevice.installApp("com.example.mail");
        TestDevice.installApp("com.example.maps");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName("com.example.mail").setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now).setLastTimeUsed(now - 480_000).setTotalTimeInForeground(120_000).build());
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName("com.example.maps").setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now).setLastTimeUsed(now - 60_000).setTotalTimeInForeground(240_000).build());
        ShadowChoreographer.setPaused(true);
        AppDiaryActivity activity = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("mail", "maps")));
    }
}
