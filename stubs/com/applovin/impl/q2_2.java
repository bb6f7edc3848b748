// Stand-in for an AppLovin SDK internal: its callbacks report nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class q2_2 {

    public static void o(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }

    public static void p(k2_2 target, String value) {
    }

    public static void A(AppLovinBidTokenCollectionListener listener, String bidToken) {
    }
}
