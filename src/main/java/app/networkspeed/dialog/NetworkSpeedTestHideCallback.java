package app.networkspeed.dialog;

import android.view.View;
import android.view.ViewGroup;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import ads.AdManager;

public final class NetworkSpeedTestHideCallback implements AdManager.DismissCallback {
    public final NetworkSpeedTestMainActivity activity;
    public final ViewGroup container;

    public NetworkSpeedTestHideCallback(NetworkSpeedTestMainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * After the ad closes, hides its container (gone, so it also takes no layout space)
     * and clears the activity's ad reference.
     */
    @Override
    public final void onDismiss() {
        this.container.setVisibility(View.GONE);
        this.activity.interstitialAd = null;
    }
}
