/*
 * Timer task that reads the sticky battery broadcast and posts an OverheatEvent whenever its
 * temperature extra is above zero. A missing broadcast or extra counts as -1 and posts nothing.
 */
package app.battery;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import app.events.OverheatEvent;

import java.util.TimerTask;

public final class TemperatureCheckTask extends TimerTask {
    public final BatteryMonitor batteryMonitor;

    public TemperatureCheckTask(BatteryMonitor batteryMonitor) {
        this.batteryMonitor = batteryMonitor;
    }

    @Override
    public final void run() {
        Intent intent = this.batteryMonitor.readBatteryIntent();
        if ((intent == null ? -1.0f : (float) intent.getIntExtra("temperature", -1)) > 0.0f) {
            EventBus.getDefault().post(new OverheatEvent());
        }
    }
}
