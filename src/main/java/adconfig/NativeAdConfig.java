package adconfig;

import ads.NativeAdViewConfig;

import storage.manager.ora.R;

/**
 * Native ad layouts shared by several pages.
 */
public final class NativeAdConfig {
    private NativeAdConfig() {
    }

    public static NativeAdViewConfig getDefault() {
        return new NativeAdViewConfig(R.layout.view_ads_native_2);
    }
}
