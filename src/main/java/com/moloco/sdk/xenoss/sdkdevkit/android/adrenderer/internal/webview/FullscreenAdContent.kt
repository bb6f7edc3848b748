/*
 * Renders fullscreen ad content. Its invoke signature matches the renderer that WebViewFactory and
 * WebViewFactoryCloseable call. It wraps WebViewThemedContainer in a ComposeView, adding this
 * instance's timeoutMillis and onComplete to the per-call arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData
import kotlinx.coroutines.flow.MutableStateFlow
import storage.manager.ora.R

class FullscreenAdContent(
    private val timeoutMillis: Long,
    private val onComplete: Function2<String, AdData?, Unit>
): Function9<Context, WebView, Int, MutableStateFlow<Boolean>, Function1<Boolean, Unit>,
    Function0<Unit>, AdData?, Dp, Boolean, View> {

    override fun invoke(
        context: Context,
        webView: WebView,
        webViewIdentifier: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (Boolean) -> Unit,
        callback: () -> Unit,
        adData: AdData?,
        spacing: Dp,
        wrapWithDialog: Boolean
    ): View {
        return ComposeView(context).apply {
            // Every view built here gets this same resource id.
            id = R.id.moloco_fullscreen_ad_view_id
            setContent {
                // callback is passed on as onLoaded and onButtonRendered as onCloseBtnRendered.
                // spacing and wrapWithDialog come from the caller; for example, WebViewFactory
                // sends Dp(defaultSpacing) and false.
                WebViewThemedContainer(
                    webView = webView,
                    webViewIdentifier = webViewIdentifier,
                    canClose = canClose,
                    onCloseBtnRendered = onButtonRendered,
                    onLoaded = callback,
                    timeoutMillis = timeoutMillis,
                    onComplete = onComplete,
                    adData = adData,
                    spacing = spacing,
                    wrapWithDialog = wrapWithDialog
                )
            }
        }
    }
}
