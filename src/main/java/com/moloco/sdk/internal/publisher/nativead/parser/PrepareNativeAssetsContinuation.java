/*
 * Keeps the saved frame of the suspending prepareNativeAssets function across its two suspension
 * points, holding context, assets and timeout for use after each resume.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {37, 58}, m = "prepareNativeAssets-exY8QGI")
public final class PrepareNativeAssetsContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public Object context;
    public List assets;
    public long timeout;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // With the sign bit set, the call with null arguments and a zero timeout continues from
        // the saved label, and whatever the function returns, including its suspension marker, is
        // passed back.
        this.labelBits |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareNativeAssets(null, null, 0L, this);
    }

    public PrepareNativeAssetsContinuation(Continuation continuation) {
        super(continuation);
    }
}
