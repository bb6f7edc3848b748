package com.applovin.impl;

import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

import telsara.NotificationHelper;

/**
 * Click handler by type: 1 closes the USB flash disk sold-out page, 2 turns the notification
 * cleaner on from its enable view and shows its list again.
 */
public final class CloseSoldOutOrEnableCleanerClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CloseSoldOutOrEnableCleanerClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                ((UsbFlashDiskSoldOutActivity) target).finish();
                break;
            default:
                TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
                NotificationHelper.setEnabled(activity, true);
                activity.presenterDelegate.getPresenter().loadJunkNotifications();
                break;
        }
    }
}
