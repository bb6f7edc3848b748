// Stand-in for Google Play services base (com.google.android.gms:play-services-basement).
package com.google.android.gms.common.util;

import android.os.Build;

/** Android version checks. */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
