package ora.lib.widget.provider;

import android.content.Context;
import android.os.BatteryManager;

import java.util.Locale;

import app.battery.BatteryMonitor;

import storage.manager.ora.R;

/**
 * The texts the battery widgets show, read from the battery monitor.
 */
final class WidgetTexts {

    private WidgetTexts() {
    }

    static String status(Context context) {
        return context.getString(BatteryMonitor.getInstance(context).isCharging() ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging);
    }

    /** Time left to full when charging, else until empty, e.g. "01 h 30 m". */
    static String timeLeft(Context context) {
        BatteryMonitor monitor = BatteryMonitor.getInstance(context);
        long millis = monitor.isCharging() ? monitor.getRandomizedChargeTime() : monitor.drainTimeMillis;
        return String.format(Locale.US, "%02d h %02d m", millis / 3600000L, millis % 3600000L / 60000L);
    }

    static String percent(Context context) {
        return String.format(Locale.US, "%d%%", Math.round(BatteryMonitor.getInstance(context).getBatteryPercent()));
    }

    /** The battery current now, in mA; the platform reports microamperes. */
    static String current(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int microAmps = batteryManager == null ? 0 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        if (microAmps == Integer.MIN_VALUE) {
            microAmps = 0;
        }
        return String.format(Locale.US, "%d mA", Math.abs(microAmps) / 1000);
    }
}
