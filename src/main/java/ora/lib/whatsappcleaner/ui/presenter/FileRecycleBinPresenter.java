/*
 * Runs recycle-bin file tasks for a CleanUpView and passes their progress and results back to it.
 * showDeletedItems starts a FileScanTask and showSelectedItems starts a FileCleanTask; each one
 * first cancels any earlier task of its kind. Both kinds report through one long-lived listener
 * per kind. Those listeners send progress straight to the view and post final results to the
 * main-thread handler, re-reading mView when the post runs so that a detached view is skipped.
 * cancelTasks stops both tasks and drops their references.
 */
package ora.lib.whatsappcleaner.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import im.AppExecutors;
import im.TaskExecutor;

import fenbevex.view.CleanUpView;
import fenbevex.view.SelectionView;

import cleanermanager.RecycledFileManager;

import cleanertask.FileCleanTask;
import cleanertask.FileScanTask;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import ora.lib.whatsappcleaner.model.RecycledFile;

public class FileRecycleBinPresenter extends BasePresenter implements SelectionView {

    public final ScanListener scanListener = new ScanListener();

    /**
     * Latest scan task, or null; showDeletedItems replaces it and only cancelTasks sets it back to
     * null.
     */
    public FileScanTask scanTask;

    public FileCleanTask cleanTask;

    public RecycledFileManager recycledFileManager;

    /**
     * Main-looper handler shared by both listeners; each listener uses itself as the message
     * token.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void hideSelection() {
        // Hands a runnable built from this presenter and 3 to the shared background executor and
        // returns at once.
        AppExecutors.executor.execute(new com.ironsource.lifecycle.d_2(this, 3));
    }

    @Override
    public final void showSelectedItems(HashSet items) {
        // Clearing the listener as well as cancelling stops a stale task from reporting into
        // cleanListener after a new task starts.
        if (cleanTask != null) {
            cleanTask.cancel(true);
            cleanTask.listener = null;
        }

        CleanUpView view = (CleanUpView) mView;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // Counters start at zero, and the task gets the chosen set, a fresh RecycledFileManager
        // and the application context before it is executed.
        FileCleanTask task = new FileCleanTask();
        task.finishedCount = 0;
        task.failedCount = 0;
        task.deletedSize = 0L;
        task.files = items;
        task.recycledFileManager = new RecycledFileManager(context);
        task.appContext = context.getApplicationContext();
        cleanTask = task;
        task.listener = cleanListener;
        // The view is told how many items are queued, together with a fresh random UUID string for
        // each run.
        view.showAlbumDate(items.size(), UUID.randomUUID().toString());
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void showDeletedItems(HashSet items) {
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask.listener = null;
        }

        CleanUpView view = (CleanUpView) mView;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // Built like the clean task, but without a deleted-size counter or an application context.
        FileScanTask task = new FileScanTask();
        task.finishedCount = 0;
        task.failedCount = 0;
        task.files = items;
        task.recycledFileManager = new RecycledFileManager(context);
        scanTask = task;
        task.listener = scanListener;
        view.showAlbumTitle(items.size(), UUID.randomUUID().toString());
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void attachView(MvpView view) {
        CleanUpView cleanUpView = (CleanUpView) view;
        // The manager is rebuilt from the view's context on every attach.
        recycledFileManager = new RecycledFileManager(cleanUpView.getContext());
    }

    @Override
    public final void cancelTasks() {
        // Unlike the show methods, this also sets the fields to null, so a later call finds
        // nothing to cancel.
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask.listener = null;
            scanTask = null;
        }

        if (cleanTask != null) {
            cleanTask.cancel(true);
            cleanTask.listener = null;
            cleanTask = null;
        }
    }

    private class ScanListener extends FileScanTask.Listener {
        @Override
        public void onProgressUpdated(int progress) {
            CleanUpView view = (CleanUpView) mView;
            if (view != null) {
                view.showTotal(progress);
            }
        }

        @Override
        public void scanResult(final List<RecycledFile> result) {
            // This drops only this listener's pending posts on the shared handler, so only the
            // newest scan result is delivered.
            mainHandler.removeCallbacksAndMessages(ScanListener.this);
            // Posting at the current uptime queues the result for the main thread with no delay;
            // the listener is the token that the removal above matches.
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    CleanUpView view = (CleanUpView) mView;
                    if (view != null) {
                        view.showCleanUpResult(result);
                    }
                }
            }, ScanListener.this, SystemClock.uptimeMillis());
        }
    }

    public final CleanListener cleanListener = new CleanListener();

    private class CleanListener extends FileCleanTask.Listener {
        @Override
        public void onProgressUpdated(final int progress) {
            CleanUpView view = (CleanUpView) mView;
            if (view != null) {
                view.showProgress(progress);
            }
        }

        @Override
        public void cleanResult(final List<RecycledFile> deletedFiles, final List<RecycledFile> skippedFiles, final long deletedSize) {
            // Uses the same token scheme as the scan listener, so a new clean result drops only an
            // undelivered clean result and never a pending scan result.
            mainHandler.removeCallbacksAndMessages(CleanListener.this);
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    CleanUpView view = (CleanUpView) mView;
                    if (view != null) {
                        view.showCleanupItemResult(deletedFiles, skippedFiles, deletedSize);
                    }
                }
            }, CleanListener.this, SystemClock.uptimeMillis());
        }
    }
}
