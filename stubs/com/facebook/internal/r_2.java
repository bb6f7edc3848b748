// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

/** The app's settings from the SDK's server; no server is reached here, so there are none. */
public final class r_2 {
    private r_2() {
    }

    /** The settings of the app, or null when none were fetched. */
    public static o_2 k(String appId, boolean forceRequery) {
        return null;
    }
}
