// Stand-in for InMobi SDK (com.inmobi.sdk:inmobi-ads).
package com.inmobi.sdk;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {
    }
}
