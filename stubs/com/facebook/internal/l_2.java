// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

/** Feature switches fetched from the SDK's server; with no server every feature is off. */
public final class l_2 {
    private l_2() {
    }

    /** Tells the callback whether the feature is on. */
    public static void a(a_2 callback, b_2 feature) {
        callback.e(false);
    }

    public interface a_2 {
        void e(boolean enabled);
    }

    public enum b_2 {
        CrashReport, ErrorReport, AnrReport
    }
}
