/*
 * Runs the wrapped task only when the StateFlow's value is true at call time, and returns Unit
 * either way.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagGatedTask implements Function0 {
    public final StateFlow flag;
    public final Function0 task;

    public FlagGatedTask(StateFlow flag, Function0 task) {
        this.flag = flag;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        // The value is cast on each call, so a non-Boolean value throws ClassCastException.
        if ((Boolean) flag.getValue()) {
            task.invoke();
        }
        return Unit.INSTANCE;
    }
}
