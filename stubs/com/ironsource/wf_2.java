// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class wf_2 {
    public static void c(wf_2 task) {
    }
}
