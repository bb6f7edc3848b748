package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import java.util.ArrayList;

import com.applovin.impl.LoadScreenshotRecycleBinTask;

import ora.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import screenshotcontract.RecycleBinViewContract;

/**
 * Background task by type: 2 deletes the chosen recycle bin screenshots (second) for good,
 * reporting progress, then reloads the recycle bin (first is its presenter).
 */
public final class DeleteRecycleBinScreenshotsTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DeleteRecycleBinScreenshotsTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                final ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) first;
                presenter.manager.deleteRecycleBinFiles((ArrayList) second, (total, done) ->
                        presenter.mainHandler.post(() -> {
                            RecycleBinViewContract view = (RecycleBinViewContract) presenter.view;
                            if (view != null) {
                                view.updateDeleteProgress(done + 1);
                            }
                        }));
                presenter.mainHandler.post(() -> {
                    RecycleBinViewContract view = (RecycleBinViewContract) presenter.view;
                    if (view != null) {
                        view.dismissDeleteProgress();
                    }
                });
                new LoadScreenshotRecycleBinTask(presenter, 5).run();
                break;
        }
    }
}
