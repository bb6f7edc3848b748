/*
 * Reads the StateFlow value each time it is called and runs the callback only when that value is
 * true. It returns Unit in both cases.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagGatedCallback implements Function0 {
    public final StateFlow flag;
    public final Function0 callback;

    public FlagGatedCallback(StateFlow flag, Function0 callback) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The flag is read at call time, not at construction, so a flag changed after construction
        // is honored.
        if ((Boolean) flag.getValue()) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
