/*
 * Close button handler for the PIN setup screen: a click finishes the activity.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;

public final class ChooseLockPinCloseListener implements View.OnClickListener {
    public final ChooseLockPinActivity activity;

    public ChooseLockPinCloseListener(ChooseLockPinActivity chooseLockPinActivity) {
        this.activity = chooseLockPinActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
