package com.moloco.sdk.internal.services.usertracker;


public final class NullChecks {
    // Throws if any of the first n elements is null.
    public static void checkNotNullElements(int n, Object[] range) {
        for (int i = 0; i < n; i++) {
            if (range[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
