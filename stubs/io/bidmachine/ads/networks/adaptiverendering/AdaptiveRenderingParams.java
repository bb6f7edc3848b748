// Stand-in for the BidMachine adaptive rendering parameters: its lazy values hold nothing.
package io.bidmachine.ads.networks.adaptiverendering;

public final class AdaptiveRenderingParams {

    public static Object k(String key) {
        return null;
    }
}
