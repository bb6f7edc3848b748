// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Reports a mediated rewarded ad's events to the Google Mobile Ads SDK. */
public interface MediationRewardedAdCallback {
    void onUserEarnedReward(RewardItem reward);
}
