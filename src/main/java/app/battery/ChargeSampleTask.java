/*
 * Timer task that appends the current percent with an elapsedRealtime timestamp to the monitor's
 * charge history. It then trims the history to the remote size limit and recomputes the charge
 * estimate.
 */
package app.battery;

import android.os.SystemClock;

import app.battery.model.BatteryRecord;
import app.core.RemoteConfig;

import java.util.TimerTask;

public final class ChargeSampleTask extends TimerTask {
    public final BatteryMonitor batteryMonitor;

    public ChargeSampleTask(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void run() {
        BatteryRecord batteryRecord = new BatteryRecord();
        batteryRecord.percent = this.batteryMonitor.getBatteryPercent();
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so spans between records
        // survive sleep and clock changes.
        batteryRecord.time = SystemClock.elapsedRealtime();
        synchronized (this.batteryMonitor.chargeRecords) {
            this.batteryMonitor.chargeRecords.add(batteryRecord);
            // Removes at most one oldest record per run, so a lowered limit is reached over
            // several runs.
            if (this.batteryMonitor.chargeRecords.size() > RemoteConfig.getInstance().getLong(60L, "app", "BatteryChargeRecordsSize")) {
                this.batteryMonitor.chargeRecords.remove(0);
            }
        }
        // Called after the lock is released; updateChargeEstimate takes the same lock itself.
        this.batteryMonitor.updateChargeEstimate();
    }
}
