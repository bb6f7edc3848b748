package com.applovin.impl.sdk.nativeAd;

/** Hash code shortcuts. */
public final class d_2 {

    /** Adds the value's hash to the running hash and multiplies the sum by the factor. */
    public static int a(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
