// Stand-in for InMobi SDK internals (com.inmobi.sdk:inmobi-ads).
package com.inmobi.media;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class M1 {
    public static void a(M1 m1, ec_2 request, int retryCount) {
    }

    public static void f(M1 m1) {
    }
}
