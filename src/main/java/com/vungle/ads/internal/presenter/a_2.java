package com.vungle.ads.internal.presenter;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Delayed task by type: 3 ends the engine init screen's wait once its ring is full, enabling the
 * start button (target is the activity).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                InitEngineActivity activity = (InitEngineActivity) target;
                activity.initDone = true;
                activity.startButton.setEnabled(true);
                activity.startButton.setAlpha(1f);
                break;
        }
    }
}
