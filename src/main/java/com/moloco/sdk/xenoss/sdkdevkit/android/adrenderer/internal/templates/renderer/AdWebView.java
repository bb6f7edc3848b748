/*
 * WebView subclass set up to show ad content. The constructor builds an AdWebViewClient from the
 * dispatcher and recorder and installs it. It then sets scrolling, zoom, JavaScript, storage,
 * media, file and content access, and takes the client's two error fields as its own. Orientation
 * starts from a new OrientationState and is read through getOrientation$moloco_sdk_release.
 * destroy removes the view from its parent before the platform teardown, and onDetachedFromWindow
 * hands the scope field to m0_2.c.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import at.b1_2;
import at.m0_2;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.OrientationState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.WebViewErrorCode;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventDispatcher;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler;

import dt.m1_2;
import dt.n1_2;
import dt.o1_2;
import dt.z0_2;

import ft.r_2;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public final class AdWebView extends WebView {
    @NotNull
    public final EventHandler eventHandler;
    @NotNull
    public final MetricsRecorder metricsRecorder;
    // The same client instance that is passed to setWebViewClient, so both error fields below come
    // from the installed client.
    @NotNull
    public final AdWebViewClient webViewClient;
    @NotNull
    public final ft.c_2 scope;
    @NotNull
    public final n1_2 orientation;
    // Holds the object the client stores, not a copy, so a value the client sets is seen through
    // this field and getUnrecoverableError.
    @NotNull
    public final z0_2 unrecoverableError;
    @NotNull
    public final z0_2 secondaryError;

    public AdWebView(Context context, EventDispatcher eventDispatcher, EventHandler eventHandler,
            MetricsRecorder metricsRecorder) {
        super(context);
        AdWebViewClient client = new AdWebViewClient(eventDispatcher, metricsRecorder);
        this.eventHandler = eventHandler;
        this.metricsRecorder = metricsRecorder;
        webViewClient = client;
        ht.c_2 dispatcher = b1_2.a;
        scope = m0_2.a(r_2.a);
        Orientation portrait = Orientation.Portrait;
        orientation = o1_2.a(new OrientationState());
        // webViewClient is assigned above, so the client is installed here and its error fields
        // can be read at the end of the constructor.
        setWebViewClient(webViewClient);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        // JavaScript is enabled here, which the SetJavaScriptEnabled entry in @SuppressLint on the
        // class covers for lint.
        settings.setJavaScriptEnabled(true);
        setSaveEnabled(false);
        settings.setDomStorageEnabled(true);
        // Lets media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Transparent, so the parent shows through wherever the page draws nothing.
        setBackgroundColor(Color.TRANSPARENT);
        unrecoverableError = webViewClient.unrecoverableError;
        secondaryError = webViewClient.secondaryError;
    }

    @Override
    public final void destroy() {
        // A null parent or a parent that is not a ViewGroup fails the instanceof test, so
        // removeView is skipped in those cases.
        ViewParent parent = getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(this);
        }
        removeAllViews();
        // The platform destroy runs last, after the view is detached from its parent and its child
        // views are removed.
        super.destroy();
    }

    @NotNull
    public final m1_2<OrientationState> getOrientation$moloco_sdk_release() {
        return orientation;
    }

    @NotNull
    public final m1_2<WebViewErrorCode> getUnrecoverableError() {
        return unrecoverableError;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the platform detach handling and passes the scope made in the constructor,
        // with null as the second argument.
        m0_2.c(scope, null);
    }
}
