// Stand-in for InMobi SDK (com.inmobi.sdk:inmobi-ads).
package com.inmobi.sdk;

/** An SDK internal; the SDK never runs here, so no instance exists. */
public class InMobiSdk {
    /** Tells the listener how initialisation ended: no error, or the given one. */
    public static void c(SdkInitializationListener listener, String error) {
        listener.onInitializationComplete(error == null ? null : new Error(error));
    }
}
