/*
 * Finishes the PIN confirmation screen when the attached view is clicked, closing it without
 * checking any entered PIN.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmLockPinFinishClickListener implements View.OnClickListener {

    public final ConfirmLockPinActivity activity;

    public ConfirmLockPinFinishClickListener(ConfirmLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
