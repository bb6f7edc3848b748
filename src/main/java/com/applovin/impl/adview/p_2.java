package com.applovin.impl.adview;

import java.util.Collections;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shredder.listener.ShredDismissAnimatorListener;

/** Task by type: 2 shows the shred result when every file was shredded. */
public final class p_2 implements Runnable {
    public final Object target;
    public final int type;

    public p_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ShredFileActivity.showShredResult(((ShredDismissAnimatorListener) target).activity, Collections.emptyList());
                break;
        }
    }
}
