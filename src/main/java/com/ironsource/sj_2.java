package com.ironsource;

import com.android.billingclient.api.BillingClient;

import billing.SkuDetailsCallback;
import model.QueryError;

/**
 * Task by type: 1 tells a product details query's listener (target is the SkuDetailsCallback)
 * that Play refused a batch, so no prices arrive.
 */
public final class sj_2 implements Runnable {
    public final Object target;
    public final int type;

    public sj_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((SkuDetailsCallback) target).listener.onError(
                        new QueryError(BillingClient.BillingResponseCode.ERROR, "product details query failed"));
                break;
        }
    }
}
