/*
 * Function0 wrapper that reads the StateFlow's current value on every call and runs the wrapped
 * action only when that value is true. It returns Unit either way.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only while the flag is set
public final class FlagGatedAction implements Function0 {
    public final StateFlow flag;
    public final Function0 action;

    public FlagGatedAction(StateFlow flag, Function0 action) {
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The value is cast and unboxed, so null throws NullPointerException and a non-Boolean
        // throws ClassCastException rather than skipping the action.
        if ((Boolean) flag.getValue()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
