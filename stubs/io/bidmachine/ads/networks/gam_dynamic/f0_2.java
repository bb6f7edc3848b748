// Stand-in for a piece of the BidMachine GAM adapter: it creates no ad and orders waterfall ad units as given.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public final class f0_2 {

    public static Object b(f0_2 creator) {
        return null;
    }

    public static int f(Waterfall.Configuration.AdUnit first, Waterfall.Configuration.AdUnit second) {
        return 0;
    }
}
