/*
 * Timer task that reads the battery's current, voltage and temperature and packs them into a
 * BatterySample. It hands the sample to the monitor's main-thread handler and publishes it on
 * EventBus. Debug logging is switched by the log_monitor_info preference. Failures are reported
 * instead of thrown.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import app.battery.model.BatterySample;
import app.battery.model.SampleEvent;
import org.greenrobot.eventbus.EventBus;
import app.log.ErrorReporter;
import app.log.Logger;

import com.applovin.impl.KeepBatterySampleTask;

import java.util.TimerTask;

public final class BatteryInfoLogTask extends TimerTask {
    public final BatteryMonitor batteryMonitor;

    public BatteryInfoLogTask(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void run() {
        BatteryMonitor batteryMonitor = this.batteryMonitor;
        try {
            // Readings of 10000 or more in magnitude are divided by 1000: 450000 becomes 450.0, while 850 stays 850.0.
            int intProperty = batteryMonitor.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // getIntProperty returns Integer.MIN_VALUE when the property is unsupported. Mapping
            // that to 0 matters because Math.abs(Integer.MIN_VALUE) stays negative, so the value
            // would otherwise pass through unscaled.
            if (intProperty == Integer.MIN_VALUE) {
                intProperty = 0;
            }
            float f = Math.abs(intProperty) < 10000 ? (float) intProperty : ((float) intProperty) / 1000.0f;
            // Nothing is sampled or posted when the sticky battery broadcast cannot be read.
            Intent intent = batteryMonitor.readBatteryIntent();
            if (intent != null) {
                int intExtra = intent.getIntExtra("voltage", -1);
                // Small values are taken as volts and scaled up
                int voltage = Math.abs(intExtra) < 10 ? intExtra * 1000 : intExtra;
                int intExtra2 = intent.getIntExtra("temperature", -1);
                BatterySample batterySample = new BatterySample(voltage, f, intExtra2);
                // Posted to the main-looper handler, so this task's work runs on the main thread,
                // not on this timer thread.
                batteryMonitor.handler.post(new KeepBatterySampleTask(3, this, batterySample));
                SharedPreferences sharedPreferences = batteryMonitor.context.getSharedPreferences("battery_info", Context.MODE_PRIVATE);
                if (sharedPreferences != null ? sharedPreferences.getBoolean("log_monitor_info", false) : false) {
                    Logger log = BatteryMonitor.LOG;
                    log.debug("currentNow = " + intProperty);
                    // Logs the raw voltage extra, before the volts-to-millivolts scaling.
                    log.debug("voltage = " + intExtra);
                    log.debug("temperature = " + intExtra2);
                }
                EventBus.getDefault().post(new SampleEvent(batterySample));
            }
        } catch (Exception e) {
            // Catching everything keeps the Timer alive, because an exception escaping a TimerTask
            // cancels its Timer thread.
            ErrorReporter.getInstance().report(new RuntimeException("mBatteryInfoTimer: " + e));
        }
    }
}
