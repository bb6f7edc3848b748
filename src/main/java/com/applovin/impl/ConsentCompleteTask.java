package com.applovin.impl;

import consent.UmpListener;

/** Task by type: 1 completes the consent flow's listener once the consent form is done. */
public final class ConsentCompleteTask implements Runnable {
    public final Object target;
    public final int type;

    public ConsentCompleteTask(Object target, int type) {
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
