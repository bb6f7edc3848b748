// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so its calls do nothing. */
public class he_2 {
    public static void c(ue_2 task) {
    }
}
