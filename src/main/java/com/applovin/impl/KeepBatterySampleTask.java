package com.applovin.impl;

import android.content.Context;

import app.battery.BatteryInfoLogTask;
import app.battery.BatteryRecordStore;
import app.battery.model.BatterySample;
import app.widget.WidgetUpdater;

import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;

/**
 * Main thread task by type: 3 keeps the sample (b) the log task (a) took and redraws the widgets
 * showing live battery readings.
 */
public final class KeepBatterySampleTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public KeepBatterySampleTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                Context context = ((BatteryInfoLogTask) a).batteryMonitor.context;
                // The sample joins the history of the phase the battery is in, and the temperatures.
                BatteryRecordStore.getInstance().addRecord((BatterySample) b, ((BatteryInfoLogTask) a).batteryMonitor.isCharging() ? 1 : 0);
                BatteryRecordStore.getInstance().addRecord((BatterySample) b, 2);
                WidgetUpdater.update(context, BatteryCurrentWidgetProvider.class);
                WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
                break;
        }
    }
}
