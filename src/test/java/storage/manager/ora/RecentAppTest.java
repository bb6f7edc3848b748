package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Recent apps: launches and screen time per app from the system's usage events. */
@RunWith(RobolectricTestRunner.class)
public class RecentAppTest {

    /**
     * Lets the app's executor and the main looper run until both have nothing left, through a
     * second of the looper's time, which also runs the short delays the screens post their lists with.
     */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            TestDevice.settle(Duration.ofMillis(200));
        }
    }

    /** The visible texts of an activity's screen, laid out at a phone's size. */
    static List<String> screen(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        return texts(root, new ArrayList<>());
    }

    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                into.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), into);
                }
            }
        }
        return into;
    }

    @Test
    public void listsLaunchesOfUsedApps() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        TestDevice.usageAccess(AppOpsManager.MODE_ALLOWED);
        TestDevice.installApp("com.example.mail");
        TestDevice.installApp("com.example.maps");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Mail opened twice (an activity switch inside it is no new launch), maps once.
        for (long at : new long[] {now - 600_000, now - 300_000}) {
            shadowOf(usage).addEvent("com.example.mail", at, UsageEvents.Event.MOVE_TO_FOREGROUND);
            shadowOf(usage).addEvent("com.example.mail", at + 10, UsageEvents.Event.MOVE_TO_FOREGROUND);
            shadowOf(usage).addEvent("com.example.mail", at + 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND);
        }
        shadowOf(usage).addEvent("com.example.maps", now - 200_000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.maps", now - 20_000, UsageEvents.Event.MOVE_TO_BACKGROUND);

        ShadowChoreographer.setPaused(true);
        RecentAppMainActivity activity = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.v_grant_usage).getVisibility());
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("mail", "2 launches", "maps", "1 launch")));
        assertEquals(shown.toString(), shown.indexOf("3") + 1, shown.indexOf("Total launches"));

        ((TabLayout) activity.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        settle();
        shown = screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("maps", "3.0 m", "mail", "2.0 m")));
    }
}
