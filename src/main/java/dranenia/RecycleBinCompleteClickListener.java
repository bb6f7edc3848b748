/*
 * On click, either leaves the recycle bin for the completion screen or refreshes it, depending on
 * whether the presenter reports ready.
 */
package dranenia;

import android.view.View;

import ora.lib.swipeclean.ui.activity.SwipeCleanCompletedActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

public final class RecycleBinCompleteClickListener implements View.OnClickListener {
    public final SwipeCleanRecycleBinActivity activity;
    public final String title;

    public RecycleBinCompleteClickListener(SwipeCleanRecycleBinActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        int i = SwipeCleanRecycleBinActivity.sState;
        SwipeCleanRecycleBinActivity activity = this.activity;
        // When ready, the completion screen starts with the stored title, and finish removes the
        // recycle bin from the back stack.
        if (activity.presenterDelegate.getPresenter().isReady()) {
            SwipeCleanCompletedActivity.start(activity, this.title);
            activity.finish();
        } else {
            // When not ready, the screen stays open and refreshes its state; the title is unused
            // on this path.
            activity.refreshState();
        }
    }
}
