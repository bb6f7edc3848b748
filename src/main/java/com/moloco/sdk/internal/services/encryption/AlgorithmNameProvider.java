/*
 * Returns, on every invoke, a new String made by UTF-8 decoding a fixed three-byte array.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AlgorithmNameProvider implements Function0 {
    @Override
    public final Object invoke() {
        return StringsKt.decodeToString(new byte[]{65, 69, 83});
    }
}
