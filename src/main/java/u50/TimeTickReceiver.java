package u50;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.widget.WidgetUpdater;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/**
 * Redraws the battery widgets that show times every minute.
 */
public final class TimeTickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            WidgetUpdater.update(context, EstimatedBatteryWidgetProvider.class);
            WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
        }
    }
}
