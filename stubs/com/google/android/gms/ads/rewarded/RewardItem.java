// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants. */
public interface RewardItem {
}
