package com.applovin.impl;

import ho.AdManager;

/** Background task by type: 1 initializes the ad manager. */
public final class ab_2 implements Runnable {
    public final Object target;
    public final int type;

    public ab_2(Object target, int type) {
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
