package app.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/**
 * Asks the launcher to pin a battery widget: kind 2 the estimated battery widget, kind 3 the
 * battery info widget, otherwise the battery current widget.
 */
public final class ActivityRunnable implements Runnable {
    public final WidgetFunctionActivity activity;
    public final int kind;

    public ActivityRunnable(WidgetFunctionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Class<?> provider;
        switch (kind) {
            case 2:
                provider = EstimatedBatteryWidgetProvider.class;
                break;
            case 3:
                provider = BatteryInfoWidgetProvider.class;
                break;
            default:
                provider = BatteryCurrentWidgetProvider.class;
                break;
        }
        AppWidgetManager.getInstance(activity).requestPinAppWidget(
                new ComponentName(activity, provider), null, null);
    }
}
