package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.activity.WidgetManualGuideActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;
import ora.lib.widget.provider.StorageUsageWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/** The home-screen widgets on the battery readings and storage, their taps, and the widget screens. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetsFollowTheReadingsAndOpenTheirFeatures() {
        Application app = ApplicationProvider.getApplicationContext();
        TestDevice.storage();
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450000);
        app.sendStickyBroadcast(BatteryTest.battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 305));
        shadowOf(Looper.getMainLooper()).idle();

        // The test host hands an update broadcast to every receiver whose filter takes its action,
        // even one sent to another provider; the system gives it to the named provider alone. So
        // here each provider takes the broadcasts sent to it by name only.
        for (ShadowApplication.Wrapper wrapper : new ArrayList<>(shadowOf(app).getRegisteredReceivers())) {
            if (wrapper.broadcastReceiver instanceof AppWidgetProvider) {
                app.unregisterReceiver(wrapper.broadcastReceiver);
                app.registerReceiver(wrapper.broadcastReceiver, new IntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            }
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int info = widgets.createWidget(BatteryInfoWidgetProvider.class, R.layout.widget_battery_info);
        int estimated = widgets.createWidget(EstimatedBatteryWidgetProvider.class, R.layout.widget_estimated_battery);
        int current = widgets.createWidget(BatteryCurrentWidgetProvider.class, R.layout.widget_battery_current);
        int storage = widgets.createWidget(StorageUsageWidgetProvider.class, R.layout.widget_storage_usage);
        assertEquals("40%", text(widgets.getViewFor(info), R.id.tv_percent));
        assertEquals("Not charging", text(widgets.getViewFor(estimated), R.id.tv_status));
        assertEquals("450 mA", text(widgets.getViewFor(current), R.id.tv_current));
        assertEquals("37%", text(widgets.getViewFor(storage), R.id.tv_percent));
        // The storage bar fills to the used part of the 64 GB disk with 40 GB free.
        ProgressBar storageBar = widgets.getViewFor(storage).findViewById(R.id.pb_storage_usage);
        assertTrue(!storageBar.isIndeterminate() && storageBar.getProgress() == 37);

        // A new reading reaches the placed widgets through the battery monitor, which sends each
        // provider the update broadcast for its widgets.
        app.sendStickyBroadcast(BatteryTest.battery(45, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_USB, 305));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(update ->
                AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(update.getAction())
                && BatteryInfoWidgetProvider.class.getName().equals(update.getComponent().getClassName())
                && Arrays.equals(new int[] {info}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))));
        assertEquals("45%", text(widgets.getViewFor(info), R.id.tv_percent));
        assertEquals("Charging", text(widgets.getViewFor(estimated), R.id.tv_status));

        widgets.getViewFor(info).performClick();
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("battery_info", jump.getStringExtra("to_feature"));
        widgets.getViewFor(storage).performClick();
        assertEquals("junk_clean", shadowOf(app).getNextStartedActivity().getStringExtra("to_feature"));

        // Where the launcher can't pin widgets, adding one opens the manual guide.
        WidgetFunctionActivity screen = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestViews.texts(screen.batteryInfoWidget).contains("Charging"));
        widgets.setRequestPinAppWidgetSupported(false);
        screen.findViewById(R.id.btn_add_battery_info_widget).performClick();
        assertEquals(WidgetManualGuideActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(WidgetManualGuideActivity.class).setup();
    }

    @Test
    public void currentWidgetShowsZeroWhereTheDeviceGivesNoCurrent() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, Integer.MIN_VALUE);
        app.sendStickyBroadcast(BatteryTest.battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 305));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int current = widgets.createWidget(BatteryCurrentWidgetProvider.class, R.layout.widget_battery_current);
        assertEquals("0 mA", text(widgets.getViewFor(current), R.id.tv_current));
    }
}
