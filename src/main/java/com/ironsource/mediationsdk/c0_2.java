package com.ironsource.mediationsdk;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingException;
import licensing.PurchaseController;
import model.ConsumeResult;

/**
 * Task by type: 1 tells a consume callback (a) on the main thread how consuming the purchase (b)
 * ended, by the store's result (c).
 */
public final class c0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int type;

    public c0_2(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }

    @Override
    public void run() {
        PurchaseController.ConsumeCallback callback = (PurchaseController.ConsumeCallback) a;
        Purchase purchase = (Purchase) b;
        BillingResult result = (BillingResult) c;
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            callback.onConsumeFailed(new BillingException("response code " + result.getResponseCode()
                    + ", " + result.getDebugMessage()));
            return;
        }
        List<String> products = purchase.getProducts();
        callback.onConsumeSucceeded(new ConsumeResult(products.isEmpty() ? null : products.get(0),
                purchase.getPurchaseToken()));
    }
}
