/*
 * Confirm button handler for the lock-pattern setup screen: it logs success and finishes the
 * activity with the pattern it holds.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;

public final class ChooseLockPatternSuccessListener implements View.OnClickListener {
    public final ChooseLockPatternActivity activity;

    public ChooseLockPatternSuccessListener(ChooseLockPatternActivity chooseLockPatternActivity) {
        this.activity = chooseLockPatternActivity;
    }

    @Override
    public final void onClick(View view) {
        ChooseLockPatternActivity.LOG.info("Success to set Lock Pattern.", null);
        ChooseLockPatternActivity chooseLockPatternActivity = this.activity;
        // The pattern read is the one stored on the activity at the moment of the click.
        chooseLockPatternActivity.finishWithPattern(chooseLockPatternActivity.chosenPattern);
    }
}
