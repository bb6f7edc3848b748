/*
 * Close button handler for the screen shown with break-in alerts after unlocking: a click finishes
 * that activity.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsAfterUnlockCloseListener implements View.OnClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    public BreakInAlertsAfterUnlockCloseListener(BreakInAlertsAfterUnlockActivity breakInAlertsAfterUnlockActivity) {
        this.activity = breakInAlertsAfterUnlockActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
