// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class ge_2 {
    public static void h(Yd yd, Ud ud) {
    }
}
