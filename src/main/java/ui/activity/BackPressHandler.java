/*
 * Back-press callback, enabled from construction, that runs whatever function the MutableState
 * holds at the time of each press, so changing the state changes the action.
 */
package ui.activity;

import androidx.activity.OnBackPressedCallback;

import functions.NullaryFunction;

import state.MutableState;

public final class BackPressHandler extends OnBackPressedCallback {

    public final MutableState callbackLazy;

    public BackPressHandler(MutableState mutableState) {
        super(true);
        this.callbackLazy = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((NullaryFunction) this.callbackLazy.getValue()).invoke();
    }
}
