package com.ironsource;

import com.android.billingclient.api.BillingClient;

import pay.PayCallback;

/**
 * Task by type: 1 fails a purchase whose signature did not verify (target is its pay callback), so
 * the product is not granted.
 */
public final class oj_2 implements Runnable {
    public final Object target;
    public final int type;

    public oj_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((PayCallback) target).onPayFailed(BillingClient.BillingResponseCode.ERROR);
                break;
        }
    }
}
