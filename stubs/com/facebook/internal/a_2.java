// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook.internal;

import android.content.Context;

/** The device's advertising identifiers; without Google Play services there are none. */
public class a_2 {
    /** The advertising id, or null. */
    public String a() {
        return null;
    }

    public static final class a_3 {
        private a_3() {
        }

        /** The identifiers of the device, or null when they cannot be read. */
        public static a_2 a(Context context) {
            return null;
        }
    }
}
