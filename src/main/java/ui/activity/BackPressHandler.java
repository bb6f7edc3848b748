package ui.activity;

import androidx.activity.w_2;

import functions.NullaryFunction;

import state.MutableState;

public final class BackPressHandler extends w_2 {

    public final MutableState callbackLazy;

    public BackPressHandler(MutableState mutableState) {
        super(true);
        this.callbackLazy = mutableState;
    }

    @Override
    public final void a() {
        ((NullaryFunction) this.callbackLazy.getValue()).invoke();
    }
}
