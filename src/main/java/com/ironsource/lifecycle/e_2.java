package com.ironsource.lifecycle;

import ora.lib.notificationclean.ui.view.ShiningStarView;

/** Task by type: 5 starts the star of the notification cleaner guide shining once it is shown (target). */
public final class e_2 implements Runnable {
    public final Object target;
    public final int type;

    public e_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ((ShiningStarView) target).startShining();
    }
}
