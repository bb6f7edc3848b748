/*
 * Lays out a web view ad for one composition. It keeps a local ObservableState seeded from
 * visibleState's current value and reused across later passes. It also starts a LaunchedEffect
 * with an ObserveVisibility built from that state and the flow. Then it asks content for an
 * overlay function and passes everything to WebViewLayout.layout. The effect instance is rebuilt
 * only when the state object or the flow instance changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import base.PackedValue;
import app.coroutine.UnitValue;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService;

import flow.ValueFlow;

import functions.BinaryFunction;
import functions.DenaryFunction;
import functions.NullaryFunction;
import functions.UnaryFunction;

import layout.ContentScope;

import state.LaunchedEffectHost;
import state.ObservableState;

import units.DpValue;

public final class WebViewContainer implements BinaryFunction {
    public final int viewId;
    public final long timeoutMillis;
    public final WebView webView;
    public final BinaryFunction<Composer, Integer, DenaryFunction<ContentScope, Boolean, Boolean, NullaryFunction<UnitValue>, UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, Boolean, PackedValue, PackedValue, Composer, Integer, UnitValue>> content;
    public final UnaryFunction<UserEventService.Interaction.Event, UnitValue> onEvent;
    public final AdData adData;
    public final ValueFlow<Boolean> visibleState;
    public final NullaryFunction<UnitValue> onClose;
    /**
     * Only its float value is read, at layout time.
     */
    public final DpValue density;
    public final boolean fullscreen;

    public WebViewContainer(ValueFlow<Boolean> visibleState, WebView webView, int viewId,
            UnaryFunction<? super UserEventService.Interaction.Event, UnitValue> onEvent, NullaryFunction<UnitValue> onClose,
            long timeoutMillis,
            BinaryFunction<? super Composer, ? super Integer, ? extends DenaryFunction<? super ContentScope, ? super Boolean, ? super Boolean, ? super NullaryFunction<UnitValue>, ? super UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, ? super Boolean, ? super PackedValue, ? super PackedValue, ? super Composer, ? super Integer, UnitValue>> content,
            AdData adData, DpValue density, boolean fullscreen) {
        this.visibleState = visibleState;
        this.webView = webView;
        this.viewId = viewId;
        // The cast drops the wildcard so the field can be stored; a function that accepts any
        // supertype of Event still accepts Event.
        this.onEvent = (UnaryFunction<UserEventService.Interaction.Event, UnitValue>) onEvent;
        this.onClose = onClose;
        this.timeoutMillis = timeoutMillis;
        // The double cast goes through raw BinaryFunction because a wildcard-typed value cannot be
        // cast straight to the exact generic type.
        this.content = (BinaryFunction<Composer, Integer, DenaryFunction<ContentScope, Boolean, Boolean, NullaryFunction<UnitValue>, UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, Boolean, PackedValue, PackedValue, Composer, Integer, UnitValue>>) (BinaryFunction) content;
        this.adData = adData;
        this.density = density;
        this.fullscreen = fullscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With mask 2 and b() true, only g() runs; masks 0, 1 and 3 always lay out.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.g();
        } else {
            composer.x(1335678415);
            Object objY2 = composer.y();
            Object empty = Composer.Companion.a;
            // Initial visibility is captured once; later changes are applied by the effect below
            if (objY2 == empty) {
                // The state is created only when nothing is stored, so the layout receives the
                // same state object on every later pass.
                objY2 = androidx.compose.runtime.i_2.d(this.visibleState.getValue());
                composer.s(objY2);
            }
            ObservableState mutableState = (ObservableState) objY2;
            composer.E();
            UnitValue unit = UnitValue.INSTANCE;
            composer.x(1335682252);
            // Both checks run because of |; a new ObserveVisibility is built if either the stored
            // state or the flow instance changed.
            boolean z2 = composer.h(mutableState) | composer.h(this.visibleState);
            Object objY3 = composer.y();
            if (z2 || objY3 == empty) {
                objY3 = new ObserveVisibility(mutableState, this.visibleState);
                composer.s(objY3);
            }
            BinaryFunction effect = (BinaryFunction) objY3;
            composer.E();
            // The key is the constant UnitValue.INSTANCE, so the key itself never differs between
            // calls.
            LaunchedEffectHost.LaunchedEffect(composer, unit, effect);
            Integer zero = 0;
            // Content is invoked with this composer and 0 on every non-skipped pass, and its
            // returned function becomes the layout's overlay argument.
            DenaryFunction objY = this.content.invoke(composer, zero);
            float densityValue = this.density.value;
            // The local mutableState, not visibleState, is passed, so the layout reads whatever
            // the effect has written into it.
            WebViewLayout.layout(this.webView, this.viewId, mutableState, this.onEvent, this.onClose, null, this.timeoutMillis, objY, this.adData, densityValue, this.fullscreen, composer, 384);
        }
        return UnitValue.INSTANCE;
    }
}
