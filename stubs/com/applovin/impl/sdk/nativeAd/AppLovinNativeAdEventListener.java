// Stand-in for the AppLovin SDK's native ad event listener.
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
