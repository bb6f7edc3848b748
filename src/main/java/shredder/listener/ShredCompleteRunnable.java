/*
 * Switches the shred screen from its shredding state to its completed state. It stops the progress
 * animation, swaps the two state views, writes a result message and plays the task-complete
 * animation. That animation's end listener carries the same holder, message and failures on to the
 * result step.
 */
package shredder.listener;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import shredmodel.ShredItem;

import storage.manager.ora.R;

import utils.DateUtils2;

public final class ShredCompleteRunnable implements Runnable {

    public final ShredDismissAnimatorListener holder;
    public final List<ShredItem> failedFiles;
    public final int totalCount;

    public ShredCompleteRunnable(ShredDismissAnimatorListener holder, List<ShredItem> failedFiles, int totalCount) {
        this.holder = holder;
        this.failedFiles = failedFiles;
        this.totalCount = totalCount;
    }

    @Override
    public void run() {
        var holder = this.holder;
        ShredFileActivity activity = holder.activity;
        // cancelAnimation is called only while the Lottie view is still running.
        if (activity.lottie_view.isAnimating()) {
            activity.lottie_view.cancelAnimation();
        }
        DateUtils2.setLightStatusBar(activity.getWindow(), false);
        activity.v_completed.setVisibility(View.VISIBLE);
        activity.v_shredding.setVisibility(View.GONE);

        List<ShredItem> failedFiles = this.failedFiles;
        // Successes are total minus failures: with 10 files and 3 failed, the plural string gets
        // quantity 7 and the number 7, followed by a new line and the failure text for 3.
        int failureCount = failedFiles.size();
        Resources resources = activity.getResources();
        int total = totalCount;
        // The success count serves as both the plural quantity, which picks the grammatical form,
        // and the format argument shown in the text.
        String resultMessage = resources.getQuantityString(R.plurals.shred_file_result,
                total - failureCount, total - failureCount);
        // With no failures the message holds only the success line, with no trailing new line.
        if (failureCount != 0) {
            resultMessage += "\n" + activity.getResources().getString(R.string.shred_file_failure,
                    failureCount);
        }
        ((TextView) activity.findViewById(R.id.tv_message)).setText(resultMessage);

        TaskCompleteAnimView taskCompleteAnimView = activity.findViewById(R.id.task_complete_anim_view);
        taskCompleteAnimView.setVisibility(View.VISIBLE);
        // The listener is attached before playAnimation, so the animation's end is not missed.
        taskCompleteAnimView.setTaskCompleteAnimViewListener(new ShredAnimationEndListener(holder, resultMessage, failureCount, failedFiles));
        taskCompleteAnimView.playAnimation();
    }
}
