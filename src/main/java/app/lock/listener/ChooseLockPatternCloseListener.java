/*
 * Close button handler for the lock-pattern setup screen: a click finishes the activity without
 * saving a pattern.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;

public final class ChooseLockPatternCloseListener implements View.OnClickListener {
    public final ChooseLockPatternActivity activity;

    public ChooseLockPatternCloseListener(ChooseLockPatternActivity chooseLockPatternActivity) {
        this.activity = chooseLockPatternActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
