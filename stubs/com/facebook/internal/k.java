// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

/** An SDK internal; no instance exists here, so its calls do nothing. */
public class k {
    public static void g(k k) {
    }
}
