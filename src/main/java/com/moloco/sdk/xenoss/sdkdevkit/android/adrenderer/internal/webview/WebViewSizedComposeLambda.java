/*
 * Captures eleven arguments for WebViewComposables.SizedWebView, among them the delay, timeout,
 * alpha and visibility, and passes them with the current Composer whenever invoke is called.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;

import k0.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewSizedComposeLambda implements Function2 {
    public final WebView webView;
    public final int delaySeconds;
    /**
     * The same h1_2 instance is passed to SizedWebView on every invoke.
     */
    public final h1_2 state;
    public final ps.l_2 onEvent;
    public final Function0 onDismiss;
    public final w0.h_2 modifier;
    public final long timeout;
    public final ps.b_2 overlay;
    public final AdData data;
    public final float alpha;
    public final boolean visible;

    public WebViewSizedComposeLambda(WebView webView, int delaySeconds, h1_2 state, ps.l_2 onEvent, Function0 onDismiss,
            w0.h_2 modifier, long timeout, ps.b_2 overlay, AdData data, float alpha, boolean visible,
            int changed) {
        this.webView = webView;
        this.delaySeconds = delaySeconds;
        this.state = state;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.timeout = timeout;
        this.overlay = overlay;
        this.data = data;
        this.alpha = alpha;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // 385 is 0x181, which is bits 0, 7 and 8, and it is passed unchanged on every call. The
        // Integer argument above is cast first, so null or a non-Integer throws before
        // SizedWebView runs.
        WebViewComposables.SizedWebView(webView, delaySeconds, this.state, onEvent, onDismiss, modifier, timeout, overlay,
                data, alpha, visible, composer, 385);
        return Unit.INSTANCE;
    }
}
