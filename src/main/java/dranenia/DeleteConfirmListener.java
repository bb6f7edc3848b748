/*
 * Runs when the delete confirmation is accepted. It zeroes the displayed total size and hides the
 * bottom bar. Then it passes the recycle bin's selected items, along with the full item list, to
 * the presenter taken from the activity.
 */
package dranenia;

import android.content.DialogInterface;
import android.view.View;

import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;
import app.playback.CleanManager;
import swipecleanstate.RecycleBinState;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SwipeCleanRecycleBinActivity activity;

    public DeleteConfirmListener(SwipeCleanRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = SwipeCleanRecycleBinActivity.sState;
        SwipeCleanRecycleBinActivity activity = this.activity;
        // The on-screen reset happens before the presenter is handed any items.
        activity.setTotalSize(0L);
        activity.bottomBar.setVisibility(View.GONE);
        CleanManager cleanManager = activity.presenterDelegate.getPresenter();
        RecycleBinState state = activity.recycleBinState;
        // Argument order is the selection first and every item second.
        cleanManager.updateProgress(state.getSelectedItems(), state.items);
    }
}
