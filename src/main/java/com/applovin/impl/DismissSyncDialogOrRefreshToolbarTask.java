package com.applovin.impl;

import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.toolbar.service.ToolbarService;

/**
 * Task by type: 3 ends the notification cleaner's sync by closing its progress dialog; 4 refreshes
 * the toolbar notification the service has just put in the foreground.
 */
public final class DismissSyncDialogOrRefreshToolbarTask implements Runnable {
    public final Object target;
    public final int type;

    public DismissSyncDialogOrRefreshToolbarTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
                activity.runOnUiThread(() -> activity.dismissDialogByTag("dialog_tag_nc"));
                break;
            default:
                ((ToolbarService) target).refreshNotification();
                break;
        }
    }
}
