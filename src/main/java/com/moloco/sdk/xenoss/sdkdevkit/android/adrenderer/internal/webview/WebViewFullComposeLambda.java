/*
 * Stores ten arguments for WebViewComposables.BindFullWebView and passes them, with the Composer
 * given to invoke, each time invoke runs. The presenter, overlay and colors go to the call along
 * with the same web view, callbacks and data. invoke passes a fixed flags value as the last
 * argument.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewFullComposeLambda implements Function2 {
    public final Activity activity;
    public final AdPresenter presenter;
    public final WebView webView;
    public final int alpha;
    public final ps.l_2 onEvent;
    public final Function0 onDismiss;
    public final ps.w_2 content;
    public final AdData data;
    public final ps.b_2 overlay;
    public final s0.j_2 colors;

    public WebViewFullComposeLambda(Activity activity, AdPresenter presenter, WebView webView,
            int alpha, ps.l_2 onEvent, Function0 onDismiss, ps.w_2 content, AdData data, ps.b_2 overlay, s0.j_2 colors,
            int changed) {
        this.activity = activity;
        this.presenter = presenter;
        this.webView = webView;
        this.alpha = alpha;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.content = content;
        this.data = data;
        this.overlay = overlay;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // 24577 is 0x6001, that is bit 0 plus the bits 0x6000, and it is the same on every call.
        // The Integer argument above is only cast, so null or a non-Integer throws before the
        // call.
        WebViewComposables.BindFullWebView(activity, presenter, this.webView, alpha, onEvent, onDismiss, content, data,
                overlay, colors, composer, 24577);
        return Unit.INSTANCE;
    }
}
