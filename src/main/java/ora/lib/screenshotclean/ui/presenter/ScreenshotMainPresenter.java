/*
 * Loads the screenshot groups for the main screenshot view and hands chosen screenshots to a
 * background task for deletion. attachView takes the shared cleaner from the view's context.
 * loadScreenshots either replays cached results or shows loading and starts a background load,
 * unless a load is already running. Work runs on the shared background executor, and mainHandler
 * is bound to the main looper, so anything posted to it runs on the UI thread.
 */
package ora.lib.screenshotclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import im.AppExecutors;

import io.bidmachine.media3.exoplayer.source.preload.RecycleScreenshotsOrSaveBlockedUrlsTask;

import java.util.ArrayList;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import calvovia.RecycleBinCleaner;

import screenshotcontract.MainPresenterContract;
import screenshotcontract.MainViewContract;

import screenshottasks.LoadScreenshotsTask;

public class ScreenshotMainPresenter extends BasePresenter implements MainPresenterContract {
    public RecycleBinCleaner manager;
    /**
     * Volatile so that a change made on another thread is seen when loadScreenshots checks the
     * flag.
     */
    public volatile boolean isLoading = false;
    /**
     * Cached results and their total size, replayed when loadScreenshots is called with reuse set.
     */
    public ArrayList pendingScreenshots;
    public long pendingSize;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(MvpView view) {
        manager = RecycleBinCleaner.getInstance(((MainViewContract) view).getContext());
    }

    @Override
    public final void loadScreenshots(boolean reuse) {
        final MainViewContract view = (MainViewContract) this.view;
        if (view == null) {
            return;
        }

        if (reuse && pendingScreenshots != null) {
            view.showScreenshotGroups(pendingScreenshots, pendingSize);
            return;
        }

        view.showLoading();
        // If a load is already running, the view still shows loading and waits for that load's
        // result instead of starting a second one.
        if (!isLoading) {
            AppExecutors.backgroundExecutor.execute(new LoadScreenshotsTask(this));
        }
    }

    @Override
    public final void deleteScreenshots(ArrayList screenshots) {
        final MainViewContract view = (MainViewContract) this.view;
        if (view == null) {
            return;
        }

        // The progress dialog is opened with the item count before the background task starts, so
        // the task's progress updates have a dialog to reach.
        view.showDeleteProgress(screenshots.size());
        AppExecutors.backgroundExecutor.execute(new RecycleScreenshotsOrSaveBlockedUrlsTask(1, this, screenshots));
    }

}
