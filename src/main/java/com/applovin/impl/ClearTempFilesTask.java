package com.applovin.impl;

import android.content.Context;

import z40.TempFileCleaner;

/** Background task by type: 1 clears the app's temporary files. */
public final class ClearTempFilesTask implements Runnable {
    public final Object target;
    public final int type;

    public ClearTempFilesTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                TempFileCleaner.clearTempFiles((Context) target);
                break;
        }
    }
}
