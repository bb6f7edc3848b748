// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK's global state. The SDK is never initialized here, so asking for its context or app id fails as it does uninitialized. */
public final class c_2 {
    /** Whether the SDK's automatic features were switched on. */
    public static volatile boolean n;
    /** Whether the SDK has been fully initialized. */
    public static final AtomicBoolean q = new AtomicBoolean(false);

    private c_2() {
    }

    /** The application context. */
    public static Context a() {
        throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
    }

    /** The app id. */
    public static String b() {
        throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
    }
}
