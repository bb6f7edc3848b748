package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import java.io.File;
import java.util.ArrayList;

import calvovia.RecycleBinCleaner;

import com.applovin.impl.LoadScreenshotRecycleBinTask;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import recyclebin.RecycleBinPaths;

import screenshotcontract.RecycleBinViewContract;

/**
 * Background task by type: 2 moves the chosen recycle bin screenshots (second) back to where they
 * were taken from, reporting progress, then reloads the recycle bin (first is its presenter).
 */
public final class c_2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public c_2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                final ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) first;
                ArrayList screenshots = (ArrayList) second;
                RecycleBinCleaner manager = presenter.manager;
                File folder = RecycleBinPaths.getDirectory(manager.context);
                int restored = 0;
                for (int i = 0; i < screenshots.size(); i++) {
                    RecycleBinScreenshot screenshot = (RecycleBinScreenshot) screenshots.get(i);
                    File target = new File(screenshot.sourcePath);
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    if (new File(folder, screenshot.fileName).renameTo(target)) {
                        manager.database.delete(screenshot);
                        restored++;
                    } else {
                        RecycleBinCleaner.logger.error("Fail to restore screenshot, path: " + screenshot.sourcePath, null);
                    }
                    final int done = i + 1;
                    presenter.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RecycleBinViewContract view = (RecycleBinViewContract) presenter.view;
                            if (view != null) {
                                view.updateRestoreProgress(done);
                            }
                        }
                    });
                }
                final int restoredCount = restored;
                presenter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RecycleBinViewContract view = (RecycleBinViewContract) presenter.view;
                        if (view != null) {
                            view.dismissRestoreProgress(restoredCount);
                        }
                    }
                });
                new LoadScreenshotRecycleBinTask(presenter, 5).run();
                break;
        }
    }
}
