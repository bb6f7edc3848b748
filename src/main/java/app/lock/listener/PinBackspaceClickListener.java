/*
 * Deletes the last character of the PIN being confirmed on each click, so "1234" becomes "123". An
 * empty field is left alone, since substring would otherwise get an end of -1.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class PinBackspaceClickListener implements View.OnClickListener {

    public final ConfirmLockPinActivity activity;

    public PinBackspaceClickListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ConfirmLockPinActivity activity = this.activity;
        String text = activity.passwordEntry.getText().toString();
        if (text.length() > 0) {
            activity.passwordEntry.setText(text.substring(0, text.length() - 1));
        }
    }
}
