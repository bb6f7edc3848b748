/*
 * Runs a background CleanFolderTask over a list of empty folders and passes its events to the
 * view. Start triggers the animation, and progress is stored for the view to poll through
 * getProgress. Completion sets the finished flag and shows the cleaned count.
 * cancelPendingCallbacks detaches and cancels the task, so it stops calling back.
 */
package ora.lib.emptyfolder.ui.presenter;

import android.content.Context;

import emptyfoldercontract.CleanEmptyFolderActions;
import emptyfoldercontract.CleanEmptyFolderView;

import emptyfoldermodel.EmptyFolderInfo;

import emptyfoldertask.CleanFolderTask;

import java.util.List;

import mvp.BasePresenter;

import im.TaskExecutor;

public class CleanEmptyFolderPresenter extends BasePresenter<CleanEmptyFolderView> implements CleanEmptyFolderActions {
    public CleanFolderTask cleanTask;
    public boolean cleanFinished = false;
    public boolean cleanFailed = false;
    public int progress = 0;
    public List<EmptyFolderInfo> folders;
    public final CleanFolderTask.Callback callback = new CleanFolderTask.Callback() {
        @Override
        public void onCleanStart() {
            view.initLottieAnimation();
        }

        @Override
        public void onCleanProgress(int cleanedCount) {
            // The count is only stored, not pushed; the view reads it through getProgress.
            progress = cleanedCount;
        }

        @Override
        public void onCleanFinished(int cleanedCount) {
            progress = cleanedCount;
            cleanFinished = true;
            view.showFolderCount(cleanedCount);
        }
    };

    @Override
    public final void startClean(List<EmptyFolderInfo> folders) {

        CleanEmptyFolderView view = this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // A null argument reuses the last list, so a later call can clean it again. If no list was
        // ever given, the method reports zero and starts nothing.
        if (folders != null) {
            this.folders = folders;
        } else {
            if (this.folders == null) {
                view.showFolderCount(0);
                return;
            }
        }

        // These are reset before each run, so isCleanFinished and getProgress do not report the
        // previous run.
        this.cleanFinished = false;
        this.cleanFailed = false;
        this.progress = 0;

        cleanTask = new CleanFolderTask(context, this.folders);
        cleanTask.callback = callback;
        TaskExecutor.execute(cleanTask);
    }

    @Override
    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final void cancelPendingCallbacks()
    {
        CleanFolderTask task = cleanTask;
        if (task != null)
        {
            // The callback is detached before cancelling, so the cancelled task has no callback
            // left to reach the view.
            task.callback = null;
            task.cancel(true);
            this.cleanTask = null;
        }
    }

    @Override
    public final boolean isCleanFinished() {
        return cleanFinished;
    }


    @Override
    public final boolean isCleanFailed(){
        return cleanFailed;
    }
}
