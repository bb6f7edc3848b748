/*
 * Keeps the saved frame of the suspending prepareVideoAsset function across its two suspension
 * points, holding vastAd, asset and timeout for use after each resume.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {148, 155}, m = "prepareVideoAsset-exY8QGI")
public final class PrepareVideoAssetContinuation extends ContinuationImpl {
    // result receives the value the last suspension resumed with; labelBits holds the state label,
    // and its sign bit serves as the resume flag.
    public Object result;
    public int labelBits;
    public VastAd vastAd;
    public NativeAdModel.Asset.Video asset;
    public long timeout;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The flag must be set before re-entering so that the function continues from its label
        // instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return PrepareNativeAssetsKt.prepareVideoAsset(null, null, 0L, this);
    }

    public PrepareVideoAssetContinuation(Continuation continuation) {
        super(continuation);
    }
}
