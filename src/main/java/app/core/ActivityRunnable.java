package app.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;

/**
 * Asks the launcher to pin the battery current widget.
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
        AppWidgetManager.getInstance(activity).requestPinAppWidget(
                new ComponentName(activity, BatteryCurrentWidgetProvider.class), null, null);
    }
}
