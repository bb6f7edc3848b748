package app.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;

/**
 * Asks the launcher to pin a battery widget: kind 2 the battery info widget, otherwise the battery
 * current widget.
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
        Class<?> provider = kind == 2 ? BatteryInfoWidgetProvider.class : BatteryCurrentWidgetProvider.class;
        AppWidgetManager.getInstance(activity).requestPinAppWidget(
                new ComponentName(activity, provider), null, null);
    }
}
