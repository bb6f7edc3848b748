/*
 * Turns a renderer with the FullscreenAdContent signature into a Context-to-View factory by
 * binding every argument except the Context at construction time.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewFactory(
    private val webViewIdentifier: Int,
    private val webView: WebView,
    private val adData: AdData?,
    private val canClose: MutableStateFlow<Boolean>,
    private val callback: () -> Unit,
    private val onCloseBtnRendered: Function1<Boolean, Unit>,
    private val renderer: Function9<Context, WebView, Int, MutableStateFlow<Boolean>, Function1<Boolean, Unit>,
        Function0<Unit>, AdData?, Dp, Boolean, View>,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        // Each call wraps callback with canClose in a new FlagGatedCallback, uses the spacing
        // Dp(defaultSpacing) and passes false for wrapWithDialog. Repeated calls hand the same
        // webView to every view built.
        return renderer.invoke(
            context,
            webView,
            webViewIdentifier,
            canClose,
            onCloseBtnRendered,
            FlagGatedCallback(canClose, callback),
            adData,
            Dp(defaultSpacing),
            false
        )
    }
}
