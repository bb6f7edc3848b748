/*
 * Runs one native ad load as a fixed sequence: WebView setup, timer and metrics start, bid
 * request, ad model parsing, asset fetching, then the success callback on the main thread. Each
 * step returns a Result, and the first failure ends the run with that failure.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.acm.AdLoadTimer
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.internal.createAdError
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.publisher.LoadCallback
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel
import com.moloco.sdk.internal.publisher.nativead.model.PreparedNativeAssets
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.WebViewErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LoadAdCoroutine(private val loader: NativeAdLoader, private val timer: AdLoadTimer, private val adUnitId: String, private val loadCallback: LoadCallback) {

    suspend fun run(): Result<NativeAdLoader.LoadResult> {
        val metricsRecorder = loader.getMetricsRecorder()

        // On failure the error is logged as non-fatal and reported through onError. The run then
        // stops, before the timer, the metrics or a bid request are started.
        loader.initializeWebView().onFailure { e ->
            MolocoLogger.error(
                tag = "NativeAdLoader",
                msg = "WebView Error: ${e.message}",
                throwable = e,
                isNonFatal = true
            )
            loadCallback.onError(createAdError(loader.getPlacementId(), MolocoAdError.ErrorType.AD_LOAD_WEBVIEW_FAILED, WebViewErrorCode.WEBVIEW_NOT_AVAILABLE_ERROR), null)

            return Result.failure(e)
        }

        // Asset fetching and onSuccess both receive this loader-clock time, while the timer below
        // is started from System.currentTimeMillis.
        val startTimeMillis = loader.getClock().currentTimeMillis()

        timer.start(System.currentTimeMillis())
        metricsRecorder.start(loader.getMetricsSource())
        // The ad_type tag is the lowercased name of the loader's ad format.
        metricsRecorder.record(
            MetricEvent(name = "load_ad_attempted")
                .addTag("ad_type", loader.getAdFormat().name.lowercase())
        )

        // getOrElse returns from run itself, so a failed bid request skips parsing and asset
        // fetching.
        val bidResponse: BidResponse = loader.requestBidResponse(adUnitId, timer, loadCallback).getOrElse { e ->
            return Result.failure(e)
        }
        // The ad model is built from the bid id and the ad markup in body.data.
        val nativeAd: NativeAdModel = loader.createNativeAdModel(
            bidId = bidResponse.id,
            adm = bidResponse.body.data,
            loadCallback = loadCallback
        ).getOrElse { e ->
            return Result.failure(e)
        }
        // Asset fetching gets the raw markup again together with the parsed model.
        val preparedAssets: PreparedNativeAssets = loader.handleAssetsFetching(
            nativeBidResponse = bidResponse.body.data,
            nativeAd = nativeAd,
            loadCallback = loadCallback,
            startTimeMillis = startTimeMillis
        ).getOrElse { e ->
            return Result.failure(e)
        }
        // Publisher callbacks are delivered on the main thread.
        withContext(Dispatchers.Main) {
            // Success is reported only once the model and assets are prepared.
            loadCallback.onSuccess(
                createAdInfo(
                    placementId = loader.getPlacementId(),
                    price = bidResponse.price
                ),
                startTimeMillis,
                bidResponse.body.data
            )
        }
        // This is only reached after onSuccess has returned on the main thread.
        return Result.success(NativeAdLoader.LoadResult(bidResponse, nativeAd, preparedAssets))
    }
}
