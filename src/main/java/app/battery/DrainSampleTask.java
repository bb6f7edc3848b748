/*
 * Timer task that records the current percent with an elapsedRealtime timestamp in the monitor's
 * drain history. It then trims the history to the remote limit and recomputes the drain estimate.
 */
package app.battery;

import android.os.SystemClock;

import app.battery.model.BatteryRecord;
import app.core.RemoteConfig;

import java.util.TimerTask;

public final class DrainSampleTask extends TimerTask {
    public final BatteryMonitor batteryMonitor;

    public DrainSampleTask(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void run() {
        BatteryRecord batteryRecord = new BatteryRecord();
        batteryRecord.percent = this.batteryMonitor.getBatteryPercent();
        batteryRecord.time = SystemClock.elapsedRealtime();
        synchronized (this.batteryMonitor.drainRecords) {
            this.batteryMonitor.drainRecords.add(batteryRecord);
            // Drops one oldest record per run once the size exceeds the remote
            // BatteryDrainRecordsSize limit.
            if (this.batteryMonitor.drainRecords.size() > RemoteConfig.getInstance().getLong(60L, "app", "BatteryDrainRecordsSize")) {
                this.batteryMonitor.drainRecords.remove(0);
            }
        }
        // Runs outside the lock; updateDrainEstimate locks the same list itself.
        this.batteryMonitor.updateDrainEstimate();
    }
}
