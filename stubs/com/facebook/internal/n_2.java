// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

/** SDK internals; only the completion callback is used here. */
public final class n_2 {
    private n_2() {
    }

    /** Told when a piece of SDK work has completed. */
    public interface a_2 {
        void onCompleted();
    }
}
