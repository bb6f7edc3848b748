/*
 * Clears the PIN confirmation field on a long press by setting it to an empty string. Returning
 * true consumes the press, so no click follows.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class PinClearLongClickListener implements View.OnLongClickListener {

    public final ConfirmLockPinActivity activity;

    public PinClearLongClickListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        activity.passwordEntry.setText("");
        return true;
    }
}
