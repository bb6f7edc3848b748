/*
 * Wraps WebViewContainer in AdTheme. On each non-skipped invoke it builds a WebViewContainer from
 * the same ten fields and passes it, through ComposableLambdaFactory.create, as the themed
 * content. The fields mirror WebViewContainer's and pass through unchanged, so adding an input
 * means changing both constructors in the same order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import base.PackedValue;
import app.coroutine.UnitValue;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService;

import composables.ComposableLambdaFactory;

import flow.ValueFlow;

import functions.BinaryFunction;
import functions.DenaryFunction;
import functions.NullaryFunction;
import functions.UnaryFunction;

import layout.ContentScope;

import units.DpValue;

/**
 * The fields are set only in the constructor and are read only when a WebViewContainer is built.
 */
public final class WebViewThemedContainer implements BinaryFunction {
    public final WebView webView;
    public final int viewId;
    public final boolean fullscreen;
    public final long timeoutMillis;
    public final AdData adData;
    public final BinaryFunction<Composer, Integer, DenaryFunction<ContentScope, Boolean, Boolean, NullaryFunction<UnitValue>, UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, Boolean, PackedValue, PackedValue, Composer, Integer, UnitValue>> content;
    public final DpValue density;
    public final UnaryFunction<UserEventService.Interaction.Event, UnitValue> onEvent;
    public final ValueFlow<Boolean> visibleState;
    public final NullaryFunction<UnitValue> onClose;

    public WebViewThemedContainer(ValueFlow<Boolean> visibleState, WebView webView, int viewId,
            UnaryFunction<? super UserEventService.Interaction.Event, UnitValue> onEvent, NullaryFunction<UnitValue> onClose,
            long timeoutMillis,
            BinaryFunction<? super Composer, ? super Integer, ? extends DenaryFunction<? super ContentScope, ? super Boolean, ? super Boolean, ? super NullaryFunction<UnitValue>, ? super UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, ? super Boolean, ? super PackedValue, ? super PackedValue, ? super Composer, ? super Integer, UnitValue>> content,
            AdData adData, DpValue density, boolean fullscreen) {
        this.visibleState = visibleState;
        this.webView = webView;
        this.viewId = viewId;
        // This is the same wildcard-dropping cast as in WebViewContainer; calls with Event still
        // type-check.
        this.onEvent = (UnaryFunction<UserEventService.Interaction.Event, UnitValue>) onEvent;
        this.onClose = onClose;
        this.timeoutMillis = timeoutMillis;
        // The double cast through raw BinaryFunction is needed because the wildcard type cannot be
        // cast directly to the exact generic type.
        this.content = (BinaryFunction<Composer, Integer, DenaryFunction<ContentScope, Boolean, Boolean, NullaryFunction<UnitValue>, UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, Boolean, PackedValue, PackedValue, Composer, Integer, UnitValue>>) (BinaryFunction) content;
        this.adData = adData;
        this.density = density;
        this.fullscreen = fullscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, a mask of 6 gives 6 & 3 = 2, so if b() is true only g() runs and no theme
        // is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.g();
        } else {
            // A fresh WebViewContainer is allocated on every non-skipped call, and its arguments
            // follow that constructor's order: visibleState, webView, viewId, onEvent, onClose,
            // timeoutMillis, content, adData, density, fullscreen.
            AdTheme.theme(false, ComposableLambdaFactory.create(composer, -126697744, new WebViewContainer(this.visibleState, this.webView, this.viewId, this.onEvent, this.onClose, this.timeoutMillis, this.content, this.adData, this.density, this.fullscreen)), composer, 48);
        }
        return UnitValue.INSTANCE;
    }
}
