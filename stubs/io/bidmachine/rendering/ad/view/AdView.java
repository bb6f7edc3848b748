// Stand-in for the BidMachine rendering ad view: it shows nothing.
package io.bidmachine.rendering.ad.view;

public final class AdView {

    public static void i(AdView view) {
    }

    public static void p(AdView view) {
    }
}
