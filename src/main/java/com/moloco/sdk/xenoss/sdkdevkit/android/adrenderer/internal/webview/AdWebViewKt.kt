/*
 * Hosts a caller-supplied WebView in Compose, lets optional ad data add its own content, and ties
 * the WebView's disposal to the composition through WebViewDisposableEffect.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData

/**
 * Hosts [webView] in the composition; [adData], if given, adds its own content.
 */
@Composable
internal fun AdWebView(
    webView: WebView,
    modifier: Modifier,
    adData: AdData?,
) {
    // The remembered factory hands back the given webView instead of creating a new one, and it is
    // rebuilt only when webView changes.
    AndroidView(
        factory = remember(
            webView
        ) {
            { _: Context ->
                webView
            }
        },
        modifier = modifier
    )

    adData?.Content {
    }

    // Keyed on webView, so disposal runs when webView changes or when this call leaves the
    // composition.
    DisposableEffect(
        key1 = webView,
        effect = remember(
            webView
        ) {
            WebViewDisposableEffect(webView)
        }
    )
}
