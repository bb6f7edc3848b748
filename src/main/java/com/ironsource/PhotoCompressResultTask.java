package com.ironsource;

import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

/**
 * Delayed task by type: 2 moves the photo compressing screen on to its result after the
 * interstitial, once the completion animation ended (target is the activity).
 */
public final class PhotoCompressResultTask implements Runnable {
    public final Object target;
    public final int type;

    public PhotoCompressResultTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        PhotoCompressingActivity activity = (PhotoCompressingActivity) target;
        activity.showInterstitialThen(activity::onResumeAction);
    }
}
