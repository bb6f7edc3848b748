/*
 * Forwards a consume result to a ConsumeCallback by posting a task to the main thread that carries
 * the callback, the consumed purchase and the billing result.
 */
package billing;

import licensing.PurchaseController.ConsumeCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.ironsource.mediationsdk.c0_2;

import app.common.MainThread;

public final class ConsumeListener implements ConsumeResponseListener {

    public final ConsumeCallback callback;
    public final Purchase purchase;

    public ConsumeListener(ConsumeCallback callback, Purchase purchase) {
        this.callback = callback;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Posting defers the callback to the main thread, so it runs after this method has
        // returned.
        MainThread.post(new c0_2(callback, purchase, billingResult, 1));
    }
}
