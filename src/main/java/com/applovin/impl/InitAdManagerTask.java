package com.applovin.impl;

import ho.AdManager;

/** Background task by type: 1 initializes the ad manager. */
public final class InitAdManagerTask implements Runnable {
    public final Object target;
    public final int type;

    public InitAdManagerTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((AdManager) target).init();
                break;
        }
    }
}
