package com.applovin.impl;

import consent.UmpListener;

/** Task by type: 1 completes the consent flow's listener once the consent form is done. */
public final class af_2 implements Runnable {
    public final Object target;
    public final int type;

    public af_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((UmpListener) target).onComplete();
                break;
        }
    }
}
