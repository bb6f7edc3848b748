package com.moloco.sdk.internal.services.usertracker;

import androidx.datastore.preferences.protobuf.w0_2;

public final class NullChecks {
    // Throws if any of the first n elements is null.
    public static void checkNotNullElements(int n, Object[] range) {
        for (int i = 0; i < n; i++) {
            if (range[i] == null) {
                throw new NullPointerException(w0_2.b(i, "at index "));
            }
        }
    }
}
