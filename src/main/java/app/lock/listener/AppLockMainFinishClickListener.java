/*
 * Closes the app lock main screen when the attached view is clicked, by calling finish on the
 * activity given at construction.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;

public final class AppLockMainFinishClickListener implements View.OnClickListener {

    public final AppLockMainActivity activity;

    public AppLockMainFinishClickListener(AppLockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
