package com.facebook.internal;

import android.view.View;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/** Click by type: 1 opens the traffic type picker of the network traffic screen (target). */
public final class TrafficTypeClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public TrafficTypeClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        NetworkTrafficMainActivity activity = (NetworkTrafficMainActivity) target;
        new NetworkTrafficMainActivity.TrafficTypeDialogFragment().showSafely(activity, "TrafficTypeDialogFragment");
    }
}
