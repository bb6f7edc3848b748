package com.applovin.impl;

import consent.ConsentManager;

/**
 * Delayed task by type: 5 ends a consent info request that got no answer in time (a is the
 * request's timeout flag, b its failure callback, null for a background refresh).
 */
public final class ConsentInfoTimeoutTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ConsentInfoTimeoutTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                // The listeners read this flag, so a late answer reports nothing.
                ((ConsentManager.TimeoutFlag) a).timedOut = true;
                ConsentManager.logger.info("RequestConsentInfoUpdate timeout");
                if (b != null) {
                    ((Runnable) b).run();
                }
                break;
        }
    }
}
