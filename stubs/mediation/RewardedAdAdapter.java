// Stand-in for the mediation adapter of rewarded ads (ad SDK adapters are not served here).
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedAdAdapter {

    /** Set when a rewarded ad is shown through this adapter; none is, so it stays null. */
    public MediationRewardedAdCallback rewardedAdCallback;
}
