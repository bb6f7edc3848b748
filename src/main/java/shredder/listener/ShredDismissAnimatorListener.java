/*
 * Holds one shred result and is shared down the result chain. It keeps the activity, the failed
 * files and a count. When its animator ends, it closes any open cancel dialog and schedules a
 * ShredCompleteRunnable that passes this same object onward.
 */
package shredder.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

import java.util.List;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shredmodel.ShredItem;

public final class ShredDismissAnimatorListener extends AnimatorListenerAdapter {

    public final ShredFileActivity activity;
    public final List<ShredItem> files;
    /**
     * Passed to ShredCompleteRunnable as the total count, from which the failures are subtracted
     * to get the success count.
     */
    public final int resultCount;
    // Whether to apply a quick transition for show shred result page.
    public final boolean immediate;


    public ShredDismissAnimatorListener(ShredFileActivity activity, List<ShredItem> files, int resultCount, boolean immediate) {
        this.activity = activity;
        this.files = files;
        this.resultCount = resultCount;
        this.immediate = immediate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        var activity = this.activity;
        Dialog dialog = activity.cancelDialog;
        // A cancel dialog opened during shredding is closed here so it does not cover the result
        // page.
        if (dialog != null && dialog.isShowing()) {
            activity.cancelDialog.dismiss();
        }

        // Show shred result page at once or after 1250ms.
        activity.mainHandler.postDelayed(new ShredCompleteRunnable(this, this.files, this.resultCount),
                immediate ? 0 : 1250);
    }

}
