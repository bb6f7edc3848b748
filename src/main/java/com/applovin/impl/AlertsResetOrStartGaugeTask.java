package com.applovin.impl;

import contract.BreakInAlertListView;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * Main thread task by type: 2 tells the break-in alert list that its alerts were cleared, 4 starts
 * the gauge animation of the restarted speed test.
 */
public final class AlertsResetOrStartGaugeTask implements Runnable {
    public final Object target;
    public final int type;

    public AlertsResetOrStartGaugeTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                BreakInAlertListView view = (BreakInAlertListView) ((BreakInAlertListPresenter) target).view;
                // The view may have been dropped while the alerts were deleted.
                if (view != null) {
                    view.onAlertsReset();
                }
                break;
            default:
                ((NetworkSpeedTestMainActivity) target).startGaugeAnimation();
                break;
        }
    }
}
