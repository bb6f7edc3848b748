/*
 * Function2 that calls AdWebViewContent.AdWebView with the stored web view, modifier and data,
 * plus the Composer passed to invoke.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewComposeLambda implements Function2 {
    public final WebView webView;
    public final w0.h_2 modifier;
    public final AdData data;
    public final int changed;

    public WebViewComposeLambda(WebView webView, w0.h_2 modifier, AdData data, int changed) {
        this.webView = webView;
        this.modifier = modifier;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Sets bit 0 on the stored flags. For example, changed 6 becomes 7, and changed 7 stays 7.
        int flags = changed | 1;
        AdWebViewContent.AdWebView(webView, modifier, this.data, composer, flags);
        return Unit.INSTANCE;
    }
}
