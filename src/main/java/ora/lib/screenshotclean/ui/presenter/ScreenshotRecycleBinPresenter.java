/*
 * Loads, restores and permanently deletes recycle bin screenshots for the recycle bin screen, each
 * on the shared background executor. Every entry point returns at once when no view is attached.
 * Restore and delete open the matching progress dialog with the item count before their task
 * starts. mainHandler is bound to the main looper, so anything posted to it runs on the UI thread.
 */
package ora.lib.screenshotclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.LoadScreenshotRecycleBinTask;

import im.AppExecutors;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.DeleteRecycleBinScreenshotsTask;

import java.util.ArrayList;
import java.util.Collections;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import calvovia.RecycleBinCleaner;

import screenshotcontract.RecycleBinPresenterContract;
import screenshotcontract.RecycleBinViewContract;

public class ScreenshotRecycleBinPresenter extends BasePresenter implements RecycleBinPresenterContract {
    /**
     * Cached groups from the last load, handed to showRecycleBinItems when a reload asks to reuse
     * them.
     */
    public ArrayList screenshots;
    public RecycleBinCleaner manager;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(MvpView view) {
        manager = RecycleBinCleaner.getInstance(((RecycleBinViewContract) view).getContext());
    }

    @Override
    public final void loadRecycleBinScreenshots(boolean reuse) {
        final RecycleBinViewContract view = (RecycleBinViewContract) this.view;
        if (view == null) return;

        if (reuse && screenshots != null) {
            // Hands over a read-only view of the cache rather than a copy, so the view cannot
            // change the presenter's list.
            view.showRecycleBinItems(Collections.unmodifiableList(screenshots));
            return;
        }

        AppExecutors.backgroundExecutor.execute(new LoadScreenshotRecycleBinTask(this, 5));
    }

    @Override
    public final void restoreScreenshots(ArrayList screenshots) {
        final RecycleBinViewContract view = (RecycleBinViewContract) this.view;
        if (view == null) {
            return;
        }

        // The dialog is opened with the count first, so the task's progress updates have a dialog
        // to reach.
        view.showRestoreProgress(screenshots.size());
        AppExecutors.backgroundExecutor.execute(new io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2(2, this, screenshots));
    }

    @Override
    public final void deleteScreenshots(ArrayList screenshots) {
        final RecycleBinViewContract view = (RecycleBinViewContract) this.view;
        if (view == null) {
            return;
        }

        // Same order as restore: the delete dialog is shown before the task is queued.
        view.showDeleteProgress(screenshots.size());
        AppExecutors.backgroundExecutor.execute(new DeleteRecycleBinScreenshotsTask(2, this, screenshots));
    }

}
