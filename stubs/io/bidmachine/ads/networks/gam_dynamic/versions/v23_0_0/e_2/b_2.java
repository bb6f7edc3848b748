// Stand-in for a piece of the BidMachine GAM adapter: its ad callbacks load and show nothing.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class b_2 {

    public static void b(b_2 listener, RewardedAd ad) {
    }
}
