package com.ironsource;

import image.BitmapLoadCallback;

/**
 * Task by type: 2 tells a bitmap load's callback (target) on the main thread that the image file
 * could not be decoded.
 */
public final class BitmapLoadFailedTask implements Runnable {
    public final Object target;
    public final int type;

    public BitmapLoadFailedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((BitmapLoadCallback) target).onLoadFailed();
                break;
        }
    }
}
