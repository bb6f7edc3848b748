package com.applovin.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import screenshotcontract.RecycleBinViewContract;

import screenshotgroup.ScreenshotGroupState;

/**
 * Background task by type: 5 reads the screenshot recycle bin, groups its screenshots by the day
 * they were deleted, newest first, and shows them (target is the recycle bin presenter).
 */
public final class LoadScreenshotRecycleBinTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadScreenshotRecycleBinTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                final ScreenshotRecycleBinPresenter presenter = (ScreenshotRecycleBinPresenter) target;
                List<RecycleBinScreenshot> items = new ArrayList<>(presenter.manager.database.getAll());
                items.sort((a, b) -> Long.compare(b.deletedTime, a.deletedTime));
                final ArrayList<ScreenshotGroupState> groups = new ArrayList<>();
                ScreenshotGroupState group = null;
                Calendar calendar = Calendar.getInstance();
                for (RecycleBinScreenshot item : items) {
                    calendar.setTimeInMillis(item.deletedTime);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long day = calendar.getTimeInMillis();
                    if (group == null || group.time != day) {
                        group = new ScreenshotGroupState(day);
                        groups.add(group);
                    }
                    group.screenshots.add(item);
                }
                presenter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.screenshots = groups;
                        RecycleBinViewContract view = (RecycleBinViewContract) presenter.view;
                        if (view != null) {
                            view.showRecycleBinItems(Collections.unmodifiableList(groups));
                        }
                    }
                });
                break;
        }
    }
}
