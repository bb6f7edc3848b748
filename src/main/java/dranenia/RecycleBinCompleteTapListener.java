/*
 * Performs the same readiness check as RecycleBinCompleteClickListener. A ready presenter sends
 * the user to the completion screen with the stored title; otherwise the recycle bin only
 * refreshes.
 */
package dranenia;

import android.view.View;

import ora.lib.swipeclean.ui.activity.SwipeCleanCompletedActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

public final class RecycleBinCompleteTapListener implements View.OnClickListener {
    public final SwipeCleanRecycleBinActivity activity;
    public final String title;

    public RecycleBinCompleteTapListener(SwipeCleanRecycleBinActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        int i = SwipeCleanRecycleBinActivity.sState;
        SwipeCleanRecycleBinActivity activity = this.activity;
        if (activity.presenterDelegate.getPresenter().isReady()) {
            // start runs before finish, so the new screen is launched while this activity is still
            // alive.
            SwipeCleanCompletedActivity.start(activity, this.title);
            activity.finish();
        } else {
            // Nothing is retried here; a later click repeats the readiness check.
            activity.refreshState();
        }
    }
}
