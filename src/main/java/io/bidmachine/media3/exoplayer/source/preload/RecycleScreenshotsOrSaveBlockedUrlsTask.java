package io.bidmachine.media3.exoplayer.source.preload;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import calvovia.RecycleBinCleaner;

import manager.BrowserStateHolder;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.model.Screenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;

import recyclebin.RecycleBinPaths;

import screenshotcontract.MainViewContract;

/**
 * Background task by type: 1 moves the screenshots the user deleted (second) into the screenshot
 * recycle bin, reporting progress, then reloads the screenshot list (first is its presenter);
 * 2 saves the browser's blocked sites after a url was taken out of them (first is the browser
 * state holder).
 */
public final class RecycleScreenshotsOrSaveBlockedUrlsTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public RecycleScreenshotsOrSaveBlockedUrlsTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                final ScreenshotMainPresenter presenter = (ScreenshotMainPresenter) first;
                ArrayList screenshots = (ArrayList) second;
                RecycleBinCleaner manager = presenter.manager;
                File folder = RecycleBinPaths.getDirectory(manager.context);
                folder.mkdirs();
                for (int i = 0; i < screenshots.size(); i++) {
                    Screenshot screenshot = (Screenshot) screenshots.get(i);
                    File source = new File(screenshot.path);
                    long now = System.currentTimeMillis();
                    String fileName = now + "_" + source.getName();
                    if (source.renameTo(new File(folder, fileName))) {
                        manager.database.insert(new RecycleBinScreenshot(0, fileName, screenshot.path, now));
                    } else {
                        RecycleBinCleaner.logger.error("Fail to move screenshot to recycle bin, path: " + screenshot.path, null);
                    }
                    final int done = i + 1;
                    presenter.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MainViewContract view = (MainViewContract) presenter.view;
                            if (view != null) {
                                view.updateDeleteProgress(done);
                            }
                        }
                    });
                }
                presenter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainViewContract view = (MainViewContract) presenter.view;
                        if (view == null) {
                            return;
                        }
                        view.dismissDeleteProgress();
                        presenter.loadScreenshots(false);
                    }
                });
                break;
            default:
                BrowserStateHolder holder = (BrowserStateHolder) first;
                HashSet<String> urls;
                holder.lock.lock();
                try {
                    urls = new HashSet<>(holder.blockedUrls);
                } finally {
                    holder.lock.unlock();
                }
                holder.appContext.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).edit()
                        .putStringSet("blocked_urls", urls).apply();
                break;
        }
    }
}
