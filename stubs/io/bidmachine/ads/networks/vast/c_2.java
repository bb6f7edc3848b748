// Stand-in for a piece of the BidMachine VAST adapter: it shows nothing.
package io.bidmachine.ads.networks.vast;

import io.bidmachine.iab.utils.IabClickCallback;

public final class c_2 {

    public static void a(IabClickCallback callback, Boolean handled) {
    }
}
