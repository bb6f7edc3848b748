// Stand-in for the IronSource ads banner view (com.unity3d.ads:unity-ads).
package com.unity3d.ironsourceads.banner;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class BannerAdView {
}
