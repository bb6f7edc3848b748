// Stand-in for the BidMachine rendering full screen ad: it shows nothing.
package io.bidmachine.rendering.ad.fullscreen;

public final class FullScreenAd {

    public static void g(FullScreenAd ad) {
    }

    public static void q(FullScreenAd ad) {
    }
}
