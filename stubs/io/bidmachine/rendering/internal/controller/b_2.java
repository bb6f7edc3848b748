// Stand-in for a piece of the BidMachine rendering controller: it renders nothing.
package io.bidmachine.rendering.internal.controller;

public final class b_2 {

    public static void n(b_2 controller, e_2 events) {
    }
}
