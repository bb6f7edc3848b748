// Stand-in for a piece of the BidMachine GAM adapter: its lazy values hold nothing.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

public final class k {

    public static Object a(NetworkAdUnit adUnit) {
        return null;
    }
}
