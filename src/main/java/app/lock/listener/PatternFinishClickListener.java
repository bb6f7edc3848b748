/*
 * Finishes the pattern confirmation screen when the attached view is clicked, by calling finish on
 * the activity given at construction.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ConfirmLockPatternActivity;

public final class PatternFinishClickListener implements View.OnClickListener {

    public final ConfirmLockPatternActivity activity;

    public PatternFinishClickListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
