/*
 * Wraps one asset fetch for a parsed native ad, passing the ad and its load start time to the
 * loader unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel
import com.moloco.sdk.internal.publisher.nativead.model.PreparedNativeAssets

private class AssetsFetchingCoroutine(private val loader: NativeAdLoader, private val nativeAd: NativeAdModel, private val startTimeMillis: Long) {
    suspend fun run(): Result<PreparedNativeAssets> = loader.fetchAssets(nativeAd, startTimeMillis)
}
