// Stand-in for the BidMachine GAM ad wrapper: it holds no ad.
package io.bidmachine.ads.networks.gam;

public final class InternalGAMAd {

    public static Object c(InternalGAMAd ad) {
        return null;
    }

    public static void d(InternalGAMAd ad) {
    }

    public static Object e(InternalGAMAd ad) {
        return null;
    }
}
