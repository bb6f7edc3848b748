package ora.lib.battery.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.util.Locale;

import app.battery.BatteryMonitor;
import apphelper.CleanRecordHelper;
import mvp.PhotoCompressSelectPresenter;
import ora.lib.battery.ui.view.BatteryInfoGridView;
import ora.lib.common.ui.activity.AppBaseActivity;
import storage.manager.ora.R;

/**
 * The battery screen: the charge level and state, and the battery's health, capacity, type and
 * voltage, kept up to date while the screen is shown.
 */
public class BatteryInfoMainActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    private TextView levelText;
    private TextView stateText;
    private TextView temperatureText;
    private TextView timeLeftText;
    private BatteryInfoGridView infoGridView;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_battery_info);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        levelText = findViewById(R.id.tv_battery_level);
        stateText = findViewById(R.id.tv_battery_state);
        infoGridView = findViewById(R.id.battery_info_grid);
        temperatureText = findViewById(R.id.tv_battery_temperature);
        timeLeftText = findViewById(R.id.tv_battery_time_left);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent sticky = registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            showBattery(sticky);
        }
    }

    @Override
    public void onStop() {
        unregisterReceiver(batteryReceiver);
        super.onStop();
    }

    private void showBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = level < 0 || scale <= 0 ? 0 : level * 100 / scale;
        levelText.setText(String.format(Locale.getDefault(), "%d%%", percent));
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        stateText.setText(statusText(status));
        int unit = CleanRecordHelper.getTemperatureUnit(this);
        float temperature = BatteryMonitor.convertTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0), unit);
        temperatureText.setText(temperature < 0 ? "-" : String.format(Locale.getDefault(), "%.1f %s", temperature, unit == 1 ? "℃" : "℉"));
        // The monitor sees the same broadcast; each estimate runs only in its own phase.
        BatteryMonitor monitor = BatteryMonitor.getInstance(this);
        monitor.onBatteryChanged(intent);
        monitor.updateDrainEstimate();
        monitor.updateChargeEstimate();
        long millis = monitor.isCharging() ? monitor.chargeTimeMillis : monitor.drainTimeMillis;
        timeLeftText.setText(getString(monitor.isCharging() ? R.string.text_battery_time_to_full : R.string.text_battery_time_left,
                millis / 3600000L, millis % 3600000L / 60000L));

        infoGridView.setItemStatus(0, healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)));
        BatteryManager manager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter = manager == null ? Integer.MIN_VALUE
                : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        // The charge counter is in microampere-hours; a full battery's capacity follows from it and
        // the level.
        String capacity = chargeCounter > 0 && percent > 0
                ? (long) chargeCounter * 100 / percent / 1000 + " mAh" : "-";
        infoGridView.setItemStatus(1, capacity);
        String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        infoGridView.setItemStatus(2, technology == null || technology.isEmpty() ? "-" : technology);
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        infoGridView.setItemStatus(3, voltage > 0 ? String.format(Locale.getDefault(), "%.2f V", voltage / 1000f) : "-");
    }

    private static String statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            default:
                return "-";
        }
    }

    private static String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "Cold";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            default:
                return "-";
        }
    }
}
