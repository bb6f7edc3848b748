package com.ironsource;

import consent.UmpListener;

/**
 * Task by type: 3 ends a consent request that failed or timed out by completing the UMP listener
 * (target), so the app goes on without an updated consent status.
 */
public final class ConsentFailureTask implements Runnable {
    public final Object target;
    public final int type;

    public ConsentFailureTask(Object target, int type) {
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
