// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.rewarded;

/** A rewarded ad; none is ever loaded here. */
public abstract class RewardedAd {
}
