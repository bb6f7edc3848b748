// Stand-in for InMobi SDK internals (com.inmobi.sdk:inmobi-ads).
package com.inmobi.media;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class we_2 {
    public static void a(we_2 we2, Yd yd) {
    }

    public static void c(we_2 we2) {
    }
}
