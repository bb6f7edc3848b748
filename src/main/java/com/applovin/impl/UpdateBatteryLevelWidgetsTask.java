package com.applovin.impl;

import android.content.Context;

import app.battery.BatteryMonitor;
import app.widget.WidgetUpdater;

import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/** Main thread task by type: 2 redraws the battery widgets after the monitor's level or estimate changed. */
public final class UpdateBatteryLevelWidgetsTask implements Runnable {
    public final Object target;
    public final int type;

    public UpdateBatteryLevelWidgetsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                Context context = ((BatteryMonitor) target).context;
                WidgetUpdater.update(context, EstimatedBatteryWidgetProvider.class);
                WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
                break;
        }
    }
}
