/*
 * Reacts to the end of the task-complete animation. It shows the activity's OK icon and posts a
 * ShowShredResultRunnable on the main handler, passing on the holder, result text, failure count
 * and failed files it was built with.
 */
package shredder.listener;

import android.view.View;

import java.util.List;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import shredmodel.ShredItem;

public final class ShredAnimationEndListener implements TaskCompleteAnimView.TaskCompleteListener {

    public final ShredDismissAnimatorListener holder;
    public final String resultMessage;
    public final int failureCount;
    public final List<ShredItem> failedFiles;

    public ShredAnimationEndListener(ShredDismissAnimatorListener holder, String resultMessage, int count, List<ShredItem> files) {
        this.holder = holder;
        this.resultMessage = resultMessage;
        this.failureCount = count;
        this.failedFiles = files;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        ShredFileActivity activity = holder.activity;
        activity.iv_ok.setVisibility(View.VISIBLE);
        // Show the result 500ms later.
        var holder = this.holder;
        // If the activity finishes during the delay, the posted runnable checks isFinishing itself
        // and stops.
        activity.mainHandler.postDelayed(new ShowShredResultRunnable(holder, resultMessage, failureCount, failedFiles), 500);
    }
}
