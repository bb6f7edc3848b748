/*
 * Keeps the saved frame of the suspending prepareImageAsset function across its one suspension
 * point, and re-enters that function when resumed.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {113}, m = "prepareImageAsset")
public final class PrepareImageAssetContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public NativeAdModel.Asset.Image asset;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags labelBits as the resume of this saved frame, so the function
        // takes its state, such as asset and result, from these fields instead of from the call's
        // arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareImageAsset(null, null, this);
    }

    public PrepareImageAssetContinuation(Continuation continuation) {
        super(continuation);
    }
}
