/*
 * Tracks battery level and charging state and estimates the time to empty or to full. The inner
 * receiver feeds each battery-changed broadcast to onBatteryChanged, which updates batteryLevel
 * and charging, posts EventBus events and recomputes the estimate for the new state. Sample tasks
 * append timestamped BatteryRecords to drainRecords or chargeRecords, and each list is guarded by
 * its own monitor. They then call the matching update method, which derives a per-minute speed
 * from the oldest and newest record, clamps it with RemoteConfig limits, saves it in the battery
 * preferences and posts the time. In debug mode the level and charging values come from
 * preferences.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;


import app.battery.model.BatteryLevelEvent;
import app.battery.model.BatteryRecord;
import app.battery.model.ChargeTimeEvent;
import app.battery.model.ChargingStateEvent;
import app.battery.model.DrainTimeEvent;
import app.core.RemoteConfig;
import org.greenrobot.eventbus.EventBus;
import app.log.ErrorReporter;
import app.log.Logger;
import app.widget.WidgetUpdater;

import com.applovin.impl.UpdateBatteryLevelWidgetsTask;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

public final class BatteryMonitor {
    public static final Logger LOG = Logger.create(BatteryMonitor.class);
    @SuppressLint({"StaticFieldLeak"})
    public static volatile BatteryMonitor instance;
    public final BatteryManager batteryManager;
    /**
     * Percent from the last battery broadcast, e.g. 45.0. Only onBatteryChanged writes it, and
     * only when the value changes.
     */
    public float batteryLevel = 0.0f;
    /**
     * Latest time-to-full estimate in milliseconds, set by updateChargeEstimate.
     */
    public long chargeTimeMillis;
    /**
     * Timestamped percent readings taken while charging. Lock the list itself before touching it,
     * as ChargeSampleTask and onBatteryChanged do.
     */
    public final ArrayList<BatteryRecord> chargeRecords;
    public Timer chargeTimer;
    /**
     * Volatile because timer threads read it in the update methods while the broadcast path writes
     * it.
     */
    public volatile boolean charging;
    public final Context context;
    /**
     * Latest time-to-empty estimate in milliseconds, set by updateDrainEstimate.
     */
    public long drainTimeMillis;
    /**
     * Timestamped percent readings taken while discharging, guarded the same way as chargeRecords.
     */
    public final ArrayList<BatteryRecord> drainRecords;
    public Timer drainTimer;
    public final Handler handler;
    public int pendingChargeSamples;
    public int pendingDrainSamples;

    /**
     * Receiver that forwards each battery intent to onBatteryChanged and then asks WidgetUpdater
     * to refresh the three battery widget providers.
     */
    public final class BatteryChangeReceiver extends BroadcastReceiver {
        public BatteryChangeReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            BatteryMonitor.this.onBatteryChanged(intent);
            WidgetUpdater.update(context, EstimatedBatteryWidgetProvider.class);
            WidgetUpdater.update(context, BatteryCurrentWidgetProvider.class);
            WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
        }
    }

    public BatteryMonitor(Context context) {
        this.chargeTimeMillis = 0L;
        this.drainTimeMillis = 0L;
        ArrayList<BatteryRecord> arrayList = new ArrayList<>();
        this.drainRecords = arrayList;
        ArrayList<BatteryRecord> arrayList2 = new ArrayList<>();
        this.chargeRecords = arrayList2;
        this.charging = false;
        // The application context is kept because this object lives as a process-wide singleton
        // and would otherwise hold on to an Activity.
        this.context = context.getApplicationContext();
        // Supplies the instantaneous current reading that BatteryInfoLogTask samples.
        this.batteryManager = (BatteryManager) this.context.getSystemService("batterymanager");
        // Main-looper handler, so work posted from timer threads runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Temperature comes in tenths of a degree Celsius; unit 1 gives Celsius, anything else Fahrenheit.
    public static float convertTemperature(float f, int i) {
        // A raw reading of zero or less yields -1, a marker for no valid temperature.
        if (f <= 0.0f) {
            return -1.0f;
        }
        if (i == 1) {
            return f / 10.0f;
        }
        // Example: a raw 315 is 31.5 Celsius, which becomes 31.5 * 1.8 + 32 = 88.7 Fahrenheit.
        return ((f / 10.0f) * 1.8f) + 32.0f;
    }

    /**
     * Only the first caller's context is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            // The synchronized block with a second null check ensures only one instance is built
            // when several threads make the first call at once.
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public final void updateDrainEstimate() {
        // Runs only while discharging. It reads the real charging field, so the debug override in
        // isCharging does not affect this check.
        if (this.charging) {
            return;
        }
        // Same lock as DrainSampleTask and onBatteryChanged, so the list is not modified while it
        // is read.
        synchronized (this.drainRecords) {
            if (this.drainRecords.size() >= 2) {
                BatteryRecord batteryRecord = this.drainRecords.get(0);
                ArrayList<BatteryRecord> arrayList = this.drainRecords;
                BatteryRecord batteryRecord2 = arrayList.get(arrayList.size() - 1);
                // Drop between the oldest and newest records, e.g. 80 - 78 = 2 points.
                float usedBattery = batteryRecord.percent - batteryRecord2.percent;
                // A flat or rising level gives no usable speed. The code then uses the last saved
                // speed, or the remote average when none is saved, and saves nothing.
                if (usedBattery <= 0.0f) {
                    float defaultSpeed = (float) RemoteConfig.getInstance().getDouble("BatteryDrainSpeedPerMinuteAvg", 0.1d);
                    SharedPreferences sharedPreferences = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    double d6 = sharedPreferences != null ? sharedPreferences.getFloat("battery_drain_speed", defaultSpeed) : defaultSpeed;
                    LOG.info("Battery does not reduce, fail to calculate battery life, speedPerMinute: " + d6);
                    // Example: 50% at 0.1 points per minute gives 50 * 60000 / 0.1 = 30,000,000
                    // ms, or 500 minutes.
                    this.drainTimeMillis = (long) (getBatteryPercent() * 60000.0f / d6);
                    EventBus.getDefault().post(new DrainTimeEvent(this.drainTimeMillis));
                    return;
                }
                long j2 = batteryRecord2.time - batteryRecord.time;
                // Points per minute: 2 points over 1,200,000 ms is 2 * 60000 / 1200000 = 0.1. A
                // zero time span gives infinity, which the upper clamp caps.
                double d8 = usedBattery * 60000.0f / j2;
                LOG.debug("usedBattery: " + usedBattery + ", timePassed: " + j2 + ", speedPerMinute: " + d8);
                double d9 = RemoteConfig.getInstance().getDouble("BatteryDrainSpeedPerMinuteMin", 0.069d);
                double d10 = RemoteConfig.getInstance().getDouble("BatteryDrainSpeedPerMinuteMax", 0.556d);
                // Clamped to the remote BatteryDrainSpeedPerMinuteMin and Max bounds, so one noisy
                // pair of records cannot produce an extreme estimate.
                if (d8 < d9) {
                    d8 = d9;
                } else if (d8 > d10) {
                    d8 = d10;
                }
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    // Saved so that later fallbacks reuse the most recent clamped speed.
                    editor.putFloat("battery_drain_speed", (float) d8);
                    editor.apply();
                }
                // Example: 78% at 0.1 per minute gives 78 * 60000 / 0.1 = 46,800,000 ms, logged as
                // 780 minutes.
                this.drainTimeMillis = (long) (getBatteryPercent() * 60000.0f / d8);
                LOG.info("New battery drain speed, speedPerMinute: " + d8 + ", time: " + (this.drainTimeMillis / 60000L) + " minutes");
                EventBus.getDefault().post(new DrainTimeEvent(this.drainTimeMillis));
                // Only a freshly computed drain speed posts a widget refresh task to the main
                // handler.
                this.handler.post(new UpdateBatteryLevelWidgetsTask(this, 2));
                return;
            }
            // Fewer than two records: the same fallback to the saved or remote speed, with nothing
            // saved.
            float defaultSpeed = (float) RemoteConfig.getInstance().getDouble("BatteryDrainSpeedPerMinuteAvg", 0.1d);
            SharedPreferences sharedPreferences2 = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            double d = sharedPreferences2 != null ? sharedPreferences2.getFloat("battery_drain_speed", defaultSpeed) : defaultSpeed;
            LOG.debug("No enough battery life data records, use default battery drain speed, speed: " + d);
            this.drainTimeMillis = (long) (getBatteryPercent() * 60000.0f / d);
            EventBus.getDefault().post(new DrainTimeEvent(this.drainTimeMillis));
        }
    }

    /**
     * Works like updateDrainEstimate but for charging. The speed is the rise between the oldest
     * and newest charge records, and the estimate covers the points left to 100.
     */
    public final void updateChargeEstimate() {
        // Runs only while the real charging field is true; the debug override does not apply here.
        if (!this.charging) {
            return;
        }
        synchronized (this.chargeRecords) {
            if (this.chargeRecords.size() >= 2) {
                BatteryRecord batteryRecord = this.chargeRecords.get(0);
                ArrayList<BatteryRecord> arrayList = this.chargeRecords;
                BatteryRecord batteryRecord2 = arrayList.get(arrayList.size() - 1);
                float chargedBattery = batteryRecord2.percent - batteryRecord.percent;
                // A flat or falling level falls back to the saved battery_charge_speed, or to the
                // remote average when none is saved.
                if (chargedBattery <= 0.0f) {
                    float defaultSpeed = (float) RemoteConfig.getInstance().getDouble("BatteryChargeSpeedPerMinuteAvg", 0.556d);
                    SharedPreferences sharedPreferences = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    double d6 = sharedPreferences != null ? sharedPreferences.getFloat("battery_charge_speed", defaultSpeed) : defaultSpeed;
                    LOG.info("Battery does not increase, fail to calculate battery charge time, speedPerMinute: " + d6);
                    // Example: at 50% and 0.5 points per minute, (100 - 50) * 60000 / 0.5 =
                    // 6,000,000 ms, or 100 minutes.
                    this.chargeTimeMillis = (long) ((100.0f - getBatteryPercent()) * 60000.0f / d6);
                    EventBus.getDefault().post(new ChargeTimeEvent(this.chargeTimeMillis));
                    return;
                }
                // Example: 40% to 50% over 900,000 ms is 10 * 60000 / 900000 = 0.667 points per
                // minute.
                double d5 = chargedBattery * 60000.0f / (batteryRecord2.time - batteryRecord.time);
                // Raised to at least the remote minimum here, then capped at the remote maximum on
                // the next line.
                double max = Math.max(RemoteConfig.getInstance().getDouble("BatteryChargeSpeedPerMinuteMin", 0.333d), d5);
                double min = Math.min(RemoteConfig.getInstance().getDouble("BatteryChargeSpeedPerMinuteMax", 1.67d), max);
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putFloat("battery_charge_speed", (float) min);
                    editor.apply();
                }
                // With 0.667 at 50%, (100 - 50) * 60000 / 0.667 is about 4,500,000 ms, or 75
                // minutes.
                this.chargeTimeMillis = (long) ((100.0f - getBatteryPercent()) * 60000.0f / min);
                LOG.info("New battery charge speed, speedPerMinute: " + min + ", time: " + (this.chargeTimeMillis / 60000L) + " minutes");
                EventBus.getDefault().post(new ChargeTimeEvent(this.chargeTimeMillis));
                return;
            }
            // Fewer than two records: the saved or remote fallback speed is used and nothing is
            // saved.
            float defaultSpeed = (float) RemoteConfig.getInstance().getDouble("BatteryChargeSpeedPerMinuteAvg", 0.556d);
            SharedPreferences sharedPreferences2 = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            double d = sharedPreferences2 != null ? sharedPreferences2.getFloat("battery_charge_speed", defaultSpeed) : defaultSpeed;
            LOG.debug("No enough battery charge data records, use default battery charge speed, speedPerMinute: " + d);
            this.chargeTimeMillis = (long) ((100.0f - getBatteryPercent()) * 60000.0f / d);
            EventBus.getDefault().post(new ChargeTimeEvent(this.chargeTimeMillis));
        }
    }

    /**
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the current sticky broadcast
     * without registering anything. A failure is reported and null is returned, so callers must
     * handle null.
     */
    public final Intent readBatteryIntent() {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        try {
            return this.context.registerReceiver(null, filter);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    /**
     * Scales chargeTimeMillis by a factor in (0.8, 0.9], since nextFloat lies in [0, 1). For
     * example, 75 minutes becomes between 60 and 67.5 minutes.
     */
    public final long getRandomizedChargeTime() {
        return (long) (((double) this.chargeTimeMillis) * (0.9d - (((double) new Random().nextFloat()) * 0.1d)));
    }

    /**
     * In debug mode this returns the debug_battery_percent preference (20 when absent) instead of
     * the broadcast level.
     */
    public final float getBatteryPercent() {
        Context context = this.context;
        if (BatteryDebug.isDebuggingBattery(context)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            return (float) (sharedPreferences != null ? sharedPreferences.getInt("debug_battery_percent", 20) : 20);
        }
        return this.batteryLevel;
    }

    /**
     * In debug mode this returns debug_battery_is_charging (false when absent). Otherwise it
     * returns the state set by onBatteryChanged.
     */
    public final boolean isCharging() {
        Context context = this.context;
        if (BatteryDebug.isDebuggingBattery(context)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            return sharedPreferences != null ? sharedPreferences.getBoolean("debug_battery_is_charging", false) : false;
        }
        return this.charging;
    }

    /**
     * Maps the sticky broadcast's plugged extra to a label. Returns null when the broadcast cannot
     * be read.
     */
    public final String getPluggedName() {
        Intent intent = readBatteryIntent();
        if (intent == null) {
            return null;
        }
        // Values follow BatteryManager's plugged constants: 0 none, 1 AC, 2 USB, 4 wireless, 8
        // dock. A missing extra (-1) or any other value is reported and labelled Undefined.
        int intExtra = intent.getIntExtra("plugged", -1);
        if (intExtra == 0) {
            LOG.debug("not plugged in to a power source, on battery");
            return "On Battery";
        } else if (intExtra == 1) {
            LOG.debug("BATTERY_PLUGGED_AC");
            return "AC";
        } else if (intExtra == 2) {
            LOG.debug("BATTERY_PLUGGED_USB");
            return "USB";
        } else if (intExtra != 4) {
            if (intExtra != 8) {
                LOG.error("unknown battery plugged: " + intExtra, null);
                ErrorReporter.getInstance().report(new IllegalArgumentException("Unknown plugged state: " + intExtra));
                return "Undefined";
            }
            LOG.debug("BATTERY_PLUGGED_DOCK");
            return "Dock";
        } else {
            LOG.debug("BATTERY_PLUGGED_WIRELESS");
            return "Wireless";
        }
    }

    /**
     * Ignores a null intent. In debug mode it posts events built from the debug preferences and
     * returns without touching batteryLevel or charging.
     */
    public final void onBatteryChanged(Intent intent) {
        if (intent != null) {
            boolean z = false;
            if (BatteryDebug.isDebuggingBattery(this.context)) {
                EventBus eventBus = EventBus.getDefault();
                SharedPreferences sharedPreferences = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                eventBus.post(new BatteryLevelEvent(sharedPreferences != null ? sharedPreferences.getInt("debug_battery_percent", 20) : 20));
                EventBus eventBus2 = EventBus.getDefault();
                SharedPreferences sharedPreferences2 = this.context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                eventBus2.post(new ChargingStateEvent(sharedPreferences2 != null ? sharedPreferences2.getBoolean("debug_battery_is_charging", false) : z));
                return;
            }
            // Percent from level and scale, e.g. level 3 with scale 4 is 75.0. If both extras are
            // missing, -100 / -1 gives 100.0.
            float intExtra2 = (float) (intent.getIntExtra("level", -1) * 100) / intent.getIntExtra("scale", -1);
            // Level events and a widget refresh are posted only when the percent actually changes.
            if (this.batteryLevel != intExtra2) {
                this.batteryLevel = intExtra2;
                EventBus.getDefault().post(new BatteryLevelEvent(intExtra2));
                this.handler.post(new UpdateBatteryLevelWidgetsTask(this, 2));
            }
            int intExtra3 = intent.getIntExtra("status", -1);
            int intExtra4 = intent.getIntExtra("plugged", -1);
            // Status 2 (charging) counts as charging and status 3 (discharging) counts as not
            // charging.
            if (intExtra3 == 2) {
                z = true;
            } else if (intExtra3 != 3) {
                // For full (5), not charging (4) and unknown (1), the plugged source decides. Any
                // other status is reported and treated as not charging.
                if (intExtra3 != 5 && intExtra3 != 4 && intExtra3 != 1) {
                    ErrorReporter.getInstance().report(new IllegalArgumentException("Unknown battery status: " + intExtra3));
                } else if (Build.VERSION.SDK_INT >= 33
                        ? intExtra4 == 2 || intExtra4 == 1 || intExtra4 == 8 || intExtra4 == 4
                        : intExtra4 == 2 || intExtra4 == 1 || intExtra4 == 4) {
                    // From API 33 a dock source (8) also counts as plugged. Before that only USB,
                    // AC and wireless do.
                    z = true;
                }
            }
            // The work below happens only on a real state change, so repeated broadcasts with the
            // same state leave the histories intact.
            if (this.charging != z) {
                this.charging = z;
                // Entering charging empties the drain history and leaving it empties the charge
                // history. Each list is cleared under the lock the sample tasks use.
                if (this.charging) {
                    synchronized (this.drainRecords) {
                        this.drainRecords.clear();
                    }
                } else {
                    synchronized (this.chargeRecords) {
                        this.chargeRecords.clear();
                    }
                }
                EventBus.getDefault().post(new ChargingStateEvent(z));
                // The estimate for the new state is recomputed at once rather than waiting for the
                // next sample task.
                if (this.charging) {
                    updateChargeEstimate();
                } else {
                    updateDrainEstimate();
                }
            }
        }
    }
}
