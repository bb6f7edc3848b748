package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import dt.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only while the flag is set
public final class FlagGatedAction implements Function0 {
    public final x0_2 flag;
    public final Function0 action;

    public FlagGatedAction(x0_2 flag, Function0 action) {
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if ((Boolean) flag.getValue()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
