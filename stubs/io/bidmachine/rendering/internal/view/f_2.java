// Stand-in for a piece of the BidMachine rendering views: it renders nothing.
package io.bidmachine.rendering.internal.view;

public final class f_2 {

    public static void e(f_2 view) {
    }
}
