package com.applovin.impl;

import android.content.Context;

import app.widget.WidgetUpdater;

import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;

/** Widget task by type: 2 redraws the placed battery widgets. */
public final class UpdateBatteryWidgetsTask implements Runnable {
    public final Object target;
    public final int type;

    public UpdateBatteryWidgetsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                Context context = (Context) target;
                WidgetUpdater.update(context, EstimatedBatteryWidgetProvider.class);
                WidgetUpdater.update(context, BatteryCurrentWidgetProvider.class);
                WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
                break;
        }
    }
}
