// Stand-in for a piece of the BidMachine GAM adapter: its lazy values hold nothing.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;

public final class o_2 {

    public static Object a(NetworkAdUnit adUnit) {
        return null;
    }

    public static Object b(NetworkAdUnit adUnit) {
        return null;
    }

    public static Object c(NetworkAdUnit adUnit) {
        return null;
    }
}
