package adconfig;

import ads.NativeAdViewConfig;

import storage.manager.ora.R;

/**
 * Ad helpers for the tab pages.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /** The compact native layout used in the tab pages. */
    public static NativeAdViewConfig getAdSize() {
        return new NativeAdViewConfig(R.layout.view_ads_native_2);
    }
}
