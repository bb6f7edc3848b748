package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.battery.BatteryMonitor;

import ora.lib.battery.ui.activity.BatteryDeveloperActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The battery screen and its developer screen, on the battery broadcasts the device sends. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    /** The monitor is process-wide: it forgets the samples and speeds earlier tests left. */
    @Before
    public void forgetEarlierSamples() {
        BatteryMonitor monitor = BatteryMonitor.getInstance(ApplicationProvider.getApplicationContext());
        monitor.chargeRecords.clear();
        monitor.drainRecords.clear();
        monitor.context.getSharedPreferences("battery", 0).edit().clear().commit();
    }

    static Intent battery(int level, int status, int plugged, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_VOLTAGE, 3850)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        return temperature > 0 ? intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature) : intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryScreenFollowsTheBroadcastsInTheChosenUnit() {
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("main", 0).edit().putInt("temperature_unit", 2).commit();
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2000000);
        app.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 305));
        shadowOf(Looper.getMainLooper()).idle();

        BatteryInfoMainActivity activity = Robolectric.buildActivity(BatteryInfoMainActivity.class).setup().get();
        assertEquals("50%", text(activity, R.id.tv_battery_level));
        assertEquals("Not charging", text(activity, R.id.tv_battery_state));
        assertEquals("86.9 ℉", text(activity, R.id.tv_battery_temperature));
        // Without samples yet the drain speed is the configured average, 0.1% a minute (as a float,
        // a hair over, so a hair under 500 minutes).
        assertEquals("Time left: 8 h 19 min", text(activity, R.id.tv_battery_time_left));
        String grid = TestViews.texts(activity.findViewById(R.id.battery_info_grid));
        assertTrue(grid, grid.contains("Good") && grid.contains("4000 mAh") && grid.contains("Li-ion")
                && grid.contains("3.85 V"));

        // Plugged in; this reading lacks its temperature.
        app.sendStickyBroadcast(battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60%", text(activity, R.id.tv_battery_level));
        assertEquals("Charging", text(activity, R.id.tv_battery_state));
        assertEquals("-", text(activity, R.id.tv_battery_temperature));
        // 40% to go at the average charge speed of 0.556% a minute.
        assertEquals("Time to full: 1 h 11 min", text(activity, R.id.tv_battery_time_left));

        String developer = TestViews.texts(Robolectric.buildActivity(BatteryDeveloperActivity.class).setup().get()
                .findViewById(R.id.tl_main));
        assertTrue(developer, developer.contains("60.0%") && developer.contains("true (AC)")
                && developer.contains("1 h 11 min"));
    }
}
