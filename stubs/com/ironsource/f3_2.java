// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class f3_2 {
    public static void c(com.unity3d.ironsourceads.banner.BannerAdView view, f3_2 f3) {
    }
}
