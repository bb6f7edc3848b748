/*
 * Each invoke Base64-decodes a fixed string with default flags (0) and wraps the resulting bytes
 * in a fresh IvParameterSpec.
 */
package com.moloco.sdk.internal.services.encryption;

import android.util.Base64;

import kotlin.jvm.functions.Function0;

import javax.crypto.spec.IvParameterSpec;

public final class IvParameterProvider implements Function0 {
    @Override
    public final Object invoke() {
        byte[] bs = Base64.decode("UHJqdF9DaHJvbm9z", 0);
        return new IvParameterSpec(bs);
    }
}
