package com.ironsource;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/** Task by type: 2 scrolls the network traffic app list back to its top after a re-sort (target). */
public final class ScrollAppListToTopTask implements Runnable {
    public final Object target;
    public final int type;

    public ScrollAppListToTopTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ((NetworkTrafficMainActivity) target).appList.smoothScrollToPosition(0);
    }
}
