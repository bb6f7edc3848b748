package com.applovin.impl;

import android.content.ContentValues;

import fenbevex.model.CleanItem;

import ora.lib.swipeclean.ui.presenter.FenbeVexOperationPresenter;

/**
 * Background task by type: 2 records a swipe clean photo the user kept as done and moves the
 * album on to its next photo (first is the operation presenter, second the kept item).
 */
public final class KeepSwipePhotoTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public KeepSwipePhotoTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                FenbeVexOperationPresenter presenter = (FenbeVexOperationPresenter) first;
                CleanItem item = (CleanItem) second;
                ContentValues values = new ContentValues();
                values.put("source_id", item.sourceId);
                values.put("deleted", 0);
                values.put("completed_time", System.currentTimeMillis());
                presenter.manager.database.openHelper.getWritableDatabase()
                        .replace("completed_photo", null, values);
                presenter.album.position++;
                break;
        }
    }
}
