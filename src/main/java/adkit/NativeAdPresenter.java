package adkit;

import ads.AdManager;

/**
 * Places native ads into pages.
 */
public final class NativeAdPresenter {
    private NativeAdPresenter() {
    }

    public interface NativeAdLoadListener extends AdManager.NativeAdLoadListener {
    }
}
