package com.ironsource;

import billing.BillingManager;

/**
 * Task by type: 2 answers a purchases query that Play refused with no result at all (null), which
 * the callback (target) takes as the billing service being unavailable.
 */
public final class tj_2 implements Runnable {
    public final Object target;
    public final int type;

    public tj_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((BillingManager.PurchasesCallback) target).onResult(null);
                break;
        }
    }
}
