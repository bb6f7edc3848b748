/*
 * Function2 that holds the arguments for a WebViewComposables.BindWebView call and makes that call
 * with the Composer passed to invoke. The alpha, callbacks, content and data are fixed at
 * construction and reused on every invocation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewBinderLambda implements Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int alpha;
    public final ps.l_2 onEvent;
    public final Function0 onDismiss;
    public final ps.w_2 content;
    public final AdData data;

    public WebViewBinderLambda(Activity activity, WebView webView, int alpha, ps.l_2 onEvent, Function0 onDismiss,
            ps.w_2 content, AdData data, int changed) {
        this.activity = activity;
        this.webView = webView;
        this.alpha = alpha;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.content = content;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The Integer argument above is only cast and null-checked, so a non-Integer or null
        // throws before binding. The final argument is always the constant 1.
        WebViewComposables.BindWebView(activity, webView, this.alpha, onEvent, onDismiss, content, data, composer, 1);
        return Unit.INSTANCE;
    }
}
