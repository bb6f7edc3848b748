package com.ironsource;

import android.app.Activity;

/** Task by type: 2 is the back action of the video compressing screen while it works; it closes the screen (target). */
public final class FinishActivityTask implements Runnable {
    public final Object target;
    public final int type;

    public FinishActivityTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ((Activity) target).finish();
    }
}
