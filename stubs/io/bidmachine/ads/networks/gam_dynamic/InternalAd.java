// Stand-in for the BidMachine GAM ad wrapper: it holds no ad, so its lazy values hold nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public final class InternalAd {

    public static Object b(InternalAd ad, Object estimatedPrice) {
        return null;
    }

    public static Object f(InternalAd ad) {
        return null;
    }

    public static Object g(InternalAd ad) {
        return null;
    }
}
