package com.applovin.impl;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/** Main thread task by type: 1 scrolls the network traffic app list back to its top after a re-sort. */
public final class ScrollTrafficListToTopTask implements Runnable {
    public final Object target;
    public final int type;

    public ScrollTrafficListToTopTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((NetworkTrafficMainActivity) target).appList.smoothScrollToPosition(0);
                break;
        }
    }
}
