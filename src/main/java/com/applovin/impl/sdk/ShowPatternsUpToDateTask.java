package com.applovin.impl.sdk;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

/** Delayed task by type: 2 shows that the virus patterns are up to date. */
public final class ShowPatternsUpToDateTask implements Runnable {
    public final Object target;
    public final int type;

    public ShowPatternsUpToDateTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((VirusPatternUpdateActivity) target).showNoNeedToUpdate();
                break;
        }
    }
}
