// Stand-in for the BidMachine GAM waterfall loader: it loads nothing, so its lazy values hold nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public final class WaterfallLoader {

    public static Object a(WaterfallLoader loader) {
        return null;
    }

    public static Object b(WaterfallLoader loader) {
        return null;
    }

    public static Object e(WaterfallLoader loader) {
        return null;
    }

    public static Object f(WaterfallLoader loader) {
        return null;
    }
}
