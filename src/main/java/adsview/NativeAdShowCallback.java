package adsview;

import ads.AdManager;
import ora.lib.ads.ui.activity.NativeInterstitialActivity;

/**
 * Follows the native ad of the native interstitial page; the page closes with the ad.
 */
public final class NativeAdShowCallback implements AdManager.NativeAdCallback {
    public final NativeInterstitialActivity activity;

    public NativeAdShowCallback(NativeInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdShowed() {
        NativeInterstitialActivity.LOG.info("Native interstitial ad showed, scene: " + activity.sceneId);
    }
}
