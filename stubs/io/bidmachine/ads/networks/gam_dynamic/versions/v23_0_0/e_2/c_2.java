// Stand-in for a piece of the BidMachine GAM adapter: its ad callbacks load and show nothing.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2;

import com.google.android.gms.ads.AdValue;

public final class c_2 {

    public static void a(c_2 listener, AdValue adValue) {
    }
}
