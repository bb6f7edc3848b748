/*
 * Calls the wrapped Function0 only if the current value of the x0_2 flag is true, and it checks
 * that value on every invocation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import dt.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagGatedRunnable implements Function0 {
    public final x0_2 flag;
    public final Function0 runnable;

    public FlagGatedRunnable(x0_2 flag, Function0 runnable) {
        this.flag = flag;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        float alpha = WebViewComposables.DEFAULT_ALPHA;
        // A null value fails the Boolean unboxing with NullPointerException rather than being
        // treated as false.
        if ((Boolean) flag.getValue()) {
            runnable.invoke();
        }
        return Unit.INSTANCE;
    }
}
