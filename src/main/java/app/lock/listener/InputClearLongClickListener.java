/*
 * Clears the PIN entry field on the choose-PIN screen on a long press. Returning true consumes the
 * event, so no ordinary click follows.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPinActivity;

public final class InputClearLongClickListener implements View.OnLongClickListener {

    public final ChooseLockPinActivity activity;

    public InputClearLongClickListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        activity.pinEntry.setText(null);
        return true;
    }
}
