/*
 * Clears the activity's open-popup marker after a dismissal, but only if it still names this
 * popup.
 */
package elvifen.ui.callback;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class ResetSelectionRunnable implements Runnable {
    public final int index;
    public final ElviFenMainActivity activity;

    public ResetSelectionRunnable(ElviFenMainActivity a, int i)
    {
        activity = a;
        index = i;
    }

    @Override
    public final void run()
    {
        ElviFenMainActivity activityObj = this.activity;
        int requestedId = this.index;
        // If another popup was opened during the delay, the marker holds a different id and is
        // left unchanged.
        if (activityObj.openedPopupId == requestedId) {
            activityObj.openedPopupId = -1;
        }
    }
}
