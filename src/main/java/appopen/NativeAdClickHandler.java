package appopen;

import ads.AdManager;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;

/**
 * Follows the native ad of the native app-open page; the page closes with the ad.
 */
public final class NativeAdClickHandler implements AdManager.NativeAdCallback {
    public final NativeAppOpenActivity activity;

    public NativeAdClickHandler(NativeAppOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdShowed() {
        NativeAppOpenActivity.LOG.info("Native app open ad showed, scene: " + activity.sceneId);
    }
}
