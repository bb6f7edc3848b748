package com.applovin.impl;

import android.content.Context;
import android.view.View;

import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/**
 * Task by type: 3 records when the break-in alerts shown after unlock were last looked at (target
 * is their presenter); 4 swaps the finished speed test's gauge for the restart button.
 */
public final class MarkAlertsViewedOrShowRestartTask implements Runnable {
    public final Object target;
    public final int type;

    public MarkAlertsViewedOrShowRestartTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                BreakInAlertsAfterUnlockPresenter presenter = (BreakInAlertsAfterUnlockPresenter) target;
                if (presenter.manager == null) {
                    return;
                }
                presenter.manager.context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit()
                        .putLong("break_in_alerts_viewed_time", System.currentTimeMillis()).apply();
                break;
            default:
                NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
                activity.gaugeView.setVisibility(View.GONE);
                activity.lottieContainer.setVisibility(View.VISIBLE);
                activity.lottieAnimation.playAnimation();
                break;
        }
    }
}
