/*
 * Finishes a two-query purchase lookup. Purchases from the earlier query and this query's list are
 * combined into a PurchaseResult posted to the callback on the main thread. The tokens of every
 * unacknowledged purchase in both lists are then acknowledged on a new thread. The OK check uses
 * the result stored from the earlier query.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.ironsource.lifecycle.d_2;

import app.common.MainThread;
import purchase.PurchaseResult;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {

    public final BillingResult billingResult;
    public final BillingManager.PurchasesCallback callback;
    public final List<Purchase> purchases;
    public final BillingManager owner;

    public PurchaseQueryListener(BillingManager owner, BillingResult billingResult, BillingManager.PurchasesCallback callback, List<Purchase> purchases) {
        this.owner = owner;
        this.billingResult = billingResult;
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        owner.getClass();
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingManager.LOG.info("response not ok, is: " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
            // On a non-OK stored result nothing is reported as purchases and nothing is
            // acknowledged. The 2 is passed to the task as given.
            MainThread.post(new d_2(callback, 2));
            return;
        }
        // This query's list is passed first and the stored earlier list second.
        PurchaseResult purchaseResult = new PurchaseResult(list, purchases);
        // Posted before acknowledgement starts, so the callback sees each purchase's acknowledged
        // flag as it was returned.
        MainThread.post(new DispatchRunnable(0, callback, purchaseResult));
        // Tokens are not de-duplicated. A token present in both lists is sent twice.
        ArrayList<String> acks = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (!purchase.isAcknowledged()) {
                acks.add(purchase.getPurchaseToken());
            }
        }
        for (Purchase purchase : list) {
            if (!purchase.isAcknowledged()) {
                acks.add(purchase.getPurchaseToken());
            }
        }
        if (!acks.isEmpty()) {
            // A thread is created only when at least one token needs acknowledging.
            Thread thread = new Thread(new AcknowledgeRunnable(0, owner, acks));
            thread.start();
        }
    }
}
