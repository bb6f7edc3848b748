package com.applovin.impl;

import android.content.Context;

import app.battery.BatteryInfoLogTask;
import app.widget.WidgetUpdater;

import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;

/**
 * Main thread task by type: 3 redraws the widgets showing live battery readings after the log task
 * (a) took a new sample (b).
 */
public final class fd_2 implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public fd_2(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                Context context = ((BatteryInfoLogTask) a).batteryMonitor.context;
                WidgetUpdater.update(context, BatteryCurrentWidgetProvider.class);
                WidgetUpdater.update(context, BatteryInfoWidgetProvider.class);
                break;
        }
    }
}
