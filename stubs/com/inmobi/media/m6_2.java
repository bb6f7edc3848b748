// Stand-in for InMobi SDK internals (com.inmobi.sdk:inmobi-ads).
package com.inmobi.media;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class m6_2 {
    public static void a(m6_2 m6, ec_2 request, android.content.Context context) {
    }

    public static void d(m6_2 m6) {
    }
}
