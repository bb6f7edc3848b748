// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

/** The app's settings fetched from the SDK's server; g says whether automatic events are wanted. */
public class o_2 {
    public boolean g;
}
