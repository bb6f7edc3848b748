// Stand-in for InMobi SDK internals (com.inmobi.sdk:inmobi-ads).
package com.inmobi.media;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class l9_2 {
    public static void a(l9_2 l9, android.net.Uri uri) {
    }

    public static void c(l9_2 l9) {
    }
}
