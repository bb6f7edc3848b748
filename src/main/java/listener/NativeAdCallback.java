package listener;

import ads.AdManager;
import app.ui.listener2.ActivityCallbacks;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

/** Shows the speed test screen's native ad once it has loaded. */
public final class NativeAdCallback implements AdManager.NativeAdLoadListener {

    public final NetworkSpeedTestMainActivity activity;

    public NativeAdCallback(NetworkSpeedTestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        new ActivityCallbacks(activity).onNativeAdLoaded();
    }
}
