/*
 * Renders the content for one VAST ad state inside a Compose call. The three-argument invoke takes
 * the state, the Composer and a change mask, then picks a branch by the state's runtime type.
 * Ready passes its data to VastRenderer and fills the available size. Showing builds or reuses a
 * WebViewFactoryCloseable from the seven constructor fields and shows it through ModalSheetHost.
 * Loading, Idle and a null state render nothing, and any other state type throws
 * NoMatchingBranchException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import base.NoMatchingBranchException;
import app.coroutine.UnitValue;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdState.State;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService;

import flow.ValueFlow;

import functions.NonaryFunction;
import functions.NullaryFunction;
import functions.TernaryFunction;
import functions.UnaryFunction;

import interop.ModalSheetHost;

import layout.SizeModifiers;

import ui.UiModifier;

import units.DpValue;

/**
 * All inputs are final and set once in the constructor, so one instance hands the same values to
 * WebViewFactoryCloseable on every invoke.
 */
public final class VastWebViewContent implements TernaryFunction {
    public final int viewId;
    public final WebView webView;
    public final AdData adData;
    public final ValueFlow<Boolean> visibleState;
    public final NullaryFunction<UnitValue> onClose;
    /**
     * A nine-argument function from Context, WebView, id, visibility flow, event callback, close
     * callback, AdData, DpValue and Boolean to a View; here it is only forwarded, never called.
     */
    public final NonaryFunction<Context, WebView, Integer, ValueFlow<Boolean>, UnaryFunction<? super UserEventService.Interaction.Event, UnitValue>, NullaryFunction<UnitValue>, AdData, DpValue, Boolean, View> viewFactory;
    public final UnaryFunction<UserEventService.Interaction.Event, UnitValue> onEvent;

    /**
     * Raw ValueFlow, NullaryFunction, UnaryFunction and NonaryFunction parameters are assigned to
     * generic fields unchecked, so a caller passing wrong element types gets no error until a
     * value is used.
     */
    public VastWebViewContent(int viewId, WebView webView, AdData adData, ValueFlow visibleState, NullaryFunction onClose, UnaryFunction onEvent, NonaryFunction viewFactory) {
        this.viewFactory = viewFactory;
        this.webView = webView;
        this.viewId = viewId;
        this.visibleState = visibleState;
        this.onEvent = onEvent;
        this.onClose = onClose;
        this.adData = adData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        State last = (State) obj;
        Composer composer = (Composer) obj2;
        // Any Number is accepted for the mask and truncated to int.
        int changed = ((Number) obj3).intValue();
        // Skip recomposition when the state is unchanged and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.h(last) ? 4 : 2) : changed) & 0x13) == 18 && composer.b()) {
            composer.g();
        } else if (last instanceof State.Loading) {
            composer.x(1825931895);
            composer.E();
        } else if (last instanceof State.Idle) {
            composer.x(1825994391);
            composer.E();
        } else if (last instanceof State.Ready) {
            composer.x(-1880756851);
            VastRenderer.render(((State.Ready) last).data, null, null, SizeModifiers.fill(UiModifier.Empty.INSTANCE), composer, 3504);
            composer.E();
        } else if (last instanceof State.Showing) {
            composer.x(-1880747644);
            composer.x(-1880746209);
            // The non-short-circuit | makes every one of the seven h/k calls run on each pass,
            // whatever the earlier results were.
            boolean inputsChanged = composer.h(this.viewFactory) | composer.h(this.webView) | composer.k(this.viewId) | composer.h(this.visibleState) | composer.h(this.onEvent) | composer.h(this.onClose) | composer.h(this.adData);
            Object remembered = composer.y();
            // A new factory is built when any input differs or nothing was stored yet; otherwise
            // the earlier instance is reused, so its identity stays stable while the inputs stay
            // the same.
            if (inputsChanged || remembered == Composer.Companion.a) {
                WebViewFactoryCloseable created = new WebViewFactoryCloseable(this.viewId, this.webView, this.adData, this.visibleState, this.onClose, this.onEvent, this.viewFactory);
                composer.s(created);
                remembered = created;
            }
            UnaryFunction factory = (UnaryFunction) remembered;
            composer.E();
            ModalSheetHost.show(factory, null, null, composer, 0, 6);
            composer.E();
        } else {
            // A null state falls to the last group and renders nothing; an unknown non-null
            // subtype closes its group before throwing, so x and E calls stay paired.
            if (last != null) {
                composer.x(-1880762669);
                composer.E();
                throw new NoMatchingBranchException();
            }
            composer.x(1826950307);
            composer.E();
        }
        return UnitValue.INSTANCE;
    }
}
