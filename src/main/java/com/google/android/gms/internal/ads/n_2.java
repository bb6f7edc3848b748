package com.google.android.gms.internal.ads;

import android.app.AppOpsManager;

/** The usage access check of API 29 and later, kept apart from callers running on older versions. */
public final class n_2 {
    public static int a(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }
}
