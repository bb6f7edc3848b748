package ck;

import ora.lib.junkclean.ui.activity.CleanJunkActivity;

/**
 * Step by type: 3 moves the junk clean screen on to its result page, after the interstitial, once
 * the completion check has shown.
 */
public final class AnimationDelayRunnable implements Runnable {
    public final Object target;
    public final int type;

    public AnimationDelayRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                CleanJunkActivity activity = (CleanJunkActivity) target;
                if (!activity.isFinishing()) {
                    activity.showInterstitialThen(activity::onResumeAction);
                }
                break;
            }
        }
    }
}
