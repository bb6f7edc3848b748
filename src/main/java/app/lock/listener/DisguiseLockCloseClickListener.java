/*
 * Closes the disguise lock screen when the attached view is clicked, by calling finish on the
 * activity given at construction.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockCloseClickListener implements View.OnClickListener {

    public final DisguiseLockActivity activity;

    public DisguiseLockCloseClickListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
