package com.applovin.impl;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

/** Delayed task by type: 2 hides the browser's loading view once its tabs are shown. */
public final class HideBrowserLoadingTask implements Runnable {
    public final Object target;
    public final int type;

    public HideBrowserLoadingTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((WebBrowserActivity) target).loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
