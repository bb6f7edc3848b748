package com.applovin.impl;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.notificationclean.ui.view.GraffitiView;

/**
 * Posted task by type: 2 turns the antivirus screen from the scan to its result list, 4 starts the
 * notification cleaner's clean animation once its view is laid out.
 */
public final class ShowVirusResultOrPlayCleanAnimationTask implements Runnable {
    public final Object target;
    public final int type;

    public ShowVirusResultOrPlayCleanAnimationTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ((AntivirusMainActivity) target).flipper.showNext();
                break;
            default:
                ((GraffitiView) target).playAnimation();
                break;
        }
    }
}
