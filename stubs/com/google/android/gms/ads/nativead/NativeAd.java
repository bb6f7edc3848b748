// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

/** A native ad; none is ever loaded here. */
public abstract class NativeAd {
    public abstract ResponseInfo getResponseInfo();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
