/*
 * Ends the recycle bin page once the ActivityCallbacks step it is registered with completes,
 * whether that step was skipped or finished.
 */
package dranenia;

import android.app.Activity;

import ads.ActivityCallbacks;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

public final class RecycleBinRefreshCallback implements ActivityCallbacks.Callback {
    public final SwipeCleanRecycleBinActivity activity;

    public RecycleBinRefreshCallback(SwipeCleanRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkipped() {
        int i = SwipeCleanRecycleBinActivity.sState;
        // Skipped and finished lead to the same result.
        this.activity.finishPage();
    }

    @Override
    public final void onFinished(Activity act) {
        int i = SwipeCleanRecycleBinActivity.sState;
        this.activity.finishPage();
    }
}
