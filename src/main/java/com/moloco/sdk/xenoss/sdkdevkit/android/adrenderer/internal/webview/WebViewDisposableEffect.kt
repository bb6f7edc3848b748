/*
 * Supplies the body for AdWebView's DisposableEffect. Each run returns a new WebViewDisposer for
 * the held webView, and its dispose runs when the effect leaves.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class WebViewDisposableEffect(
    private val webView: WebView
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableScope: DisposableEffectScope): DisposableEffectResult {
        return WebViewDisposer(webView)
    }
}
