/*
 * Function0 that writes Boolean.TRUE into the held h1_2 state each time it runs, so repeated calls
 * write the same value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import k0.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final h1_2 state;

    public SetTrueAction(h1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
