// Stand-in for a piece of the BidMachine MRAID adapter: it shows nothing.
package io.bidmachine.ads.networks.mraid;

import io.bidmachine.iab.utils.IabClickCallback;

public final class g_2 {

    public static void a(IabClickCallback callback, Boolean handled) {
    }

    public static void c(IabClickCallback callback, Boolean handled) {
    }
}
