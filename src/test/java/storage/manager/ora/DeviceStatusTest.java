package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;
import ora.lib.screencheck.ui.view.PaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device status screen on the device's memory and storage, and the screen check it opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

    /** Runs the main looper until the condition holds, for work that a timer thread posts. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void deviceStatusFitsItsBarsAndButtonsOnAPhoneScreen() {
        DeviceStatusActivity activity = Robolectric.buildActivity(DeviceStatusActivity.class).setup().get();
        await(() -> activity.storageInfoTextView.getText().toString().startsWith("Storage: "));
        RecentAppTest.screen(activity);
        View root = activity.getWindow().getDecorView();
        View clean = activity.findViewById(R.id.btn_clean);
        int[] at = new int[2];
        clean.getLocationInWindow(at);
        assertTrue("Clean ends at " + (at[1] + clean.getHeight()), clean.getHeight() > 0 && at[1] + clean.getHeight() <= 2280);
        assertFalse(TestViews.texts(root).contains("Content"));
    }

    @Test
    public void deviceStatusShowsTheSamplesAndOpensTheScreenCheck() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 2L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        app.sendStickyBroadcast(BatteryTest.battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 305));

        DeviceStatusActivity activity = Robolectric.buildActivity(DeviceStatusActivity.class).setup().get();
        await(() -> activity.ramInfoTextView.getText().toString().startsWith("RAM: "));
        assertEquals("RAM: 6.0 GB · 8.0 GB", activity.ramInfoTextView.getText().toString());
        assertTrue(activity.cpuInfoTextView.getText().toString().matches("CPU: .*\\d+℃"));
        assertTrue(activity.storageInfoTextView.getText().toString().matches("Storage: .+ · .+"));

        activity.findViewById(R.id.btn_screen_check).performClick();
        assertEquals(ScreenCheckActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ScreenCheckActivity check = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        assertTrue(((TextView) check.findViewById(R.id.tv_pixel)).getText().toString().matches("\\d+ pixels × \\d+ pixels"));
        View background = check.findViewById(R.id.v_background);
        PaletteView palette = check.findViewById(R.id.v_palette);
        // The palette is hidden: a tap where it lies changes nothing.
        tap(palette, palette.getWidth() * 1.5f / 6);
        assertEquals(check.getColor(R.color.red), ((ColorDrawable) background.getBackground()).getColor());

        ArrayList<View> buttons = new ArrayList<>();
        check.findViewById(R.id.title_bar).findViewsWithText(buttons, "Dead pixel check",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION | View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(check.isPaletteShown);
        tap(palette, palette.getWidth() * 1.5f / 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Color.GREEN, ((ColorDrawable) background.getBackground()).getColor());
        assertFalse(check.isPaletteShown);

        // A tap on the screen fades the title bar out, the next brings it back.
        check.findViewById(R.id.v_mask).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, check.findViewById(R.id.v_main).getAlpha(), 0f);
        check.findViewById(R.id.v_mask).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, check.findViewById(R.id.v_main).getAlpha(), 0f);
    }
}
