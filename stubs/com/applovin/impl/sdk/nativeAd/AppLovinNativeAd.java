// Stand-in for the AppLovin SDK's native ad.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
