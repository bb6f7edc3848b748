// Stand-in for a piece of the BidMachine GAM adapter: its ad callbacks load and show nothing.
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2;

import com.google.android.gms.ads.LoadAdError;

public final class b_2 {

    public static void a(b_2 listener, LoadAdError error) {
    }

    public static void b(b_2 listener) {
    }
}
