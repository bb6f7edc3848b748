package com.applovin.impl.sdk;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.provider.StorageUsageWidgetProvider;

/** Task by type: 1 asks the launcher to pin the storage usage widget. */
public final class k0_2 implements Runnable {
    public final Object target;
    public final int type;

    public k0_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                AppWidgetManager.getInstance(activity).requestPinAppWidget(
                        new ComponentName(activity, StorageUsageWidgetProvider.class), null, null);
                break;
        }
    }
}
