/*
 * Runs after the completion animation. It releases the shred presenter, stores the result title
 * and message on the activity, and then hands off to a follow-up task. Two flags choose that task:
 * whether the activity skips the interstitial and whether any file failed. The failed files are
 * passed on only on the failure paths.
 */
package shredder.listener;

import com.applovin.impl.mediation.ShowShredResultOrSaveHistoryTask;

import java.util.List;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import model.CompressResultInfo;

import shredmodel.ShredItem;

import storage.manager.ora.R;

public final class ShowShredResultRunnable implements Runnable {

    public final ShredDismissAnimatorListener holder;
    public final String message;
    public final int failureCount;
    public final List<ShredItem> failedFiles;

    public ShowShredResultRunnable(ShredDismissAnimatorListener holder, String message, int count, List<ShredItem> files) {
        this.holder = holder;
        this.message = message;
        this.failureCount = count;
        this.failedFiles = files;
    }

    @Override
    public void run() {
        var holder = this.holder;
        ShredFileActivity activity = holder.activity;
        // The activity may have closed during the posting delay, so its presenter and fields are
        // left untouched then.
        if (activity.isFinishing()) {
            return;
        }

        activity.presenterDelegate.getPresenter().release();
        var result = new CompressResultInfo(activity.getString(R.string.title_file_shredder), message);
        // resultInfo is set before any follow-up task is handed over, so those tasks find it
        // already filled in.
        activity.resultInfo = result;

        if (activity.skipInterstitial) {
            var files = failedFiles;
            // A failureCount of 0 means every file was shredded, so the follow-up gets only the
            // holder; otherwise the failed list goes along too.
            if (failureCount == 0) {
                activity.runWithoutInterstitial(new com.applovin.impl.adview.p_2(holder, 2));
            } else {
                activity.runWithoutInterstitial(new ShowShredResultOrSaveHistoryTask(2, holder, files));
            }
        } else {
            var files = failedFiles;
            if (failureCount == 0) {
                activity.showInterstitialThen(new com.moloco.sdk.publisher.SettingsItemClickListener(holder));
            } else {
                activity.showInterstitialThen(new ShredRetryCallback(holder, files));
            }
        }
    }
}
