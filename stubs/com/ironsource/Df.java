// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class Df {
    public static void f(Df df) {
    }

    public static void i(Df df) {
    }
}
