/*
 * Handles the response of an earlier purchases query. When that response is OK, a second query for
 * in-app purchases is started. Its listener receives the earlier result and purchase list so both
 * sets can be reported together. A non-OK response posts a task with the callback to the main
 * thread instead.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ironsource.tj_2;

import app.common.MainThread;

import java.util.List;

public final class InAppPurchaseQueryListener implements PurchasesResponseListener {

    public final BillingManager.PurchasesCallback callback;
    public final BillingClient client;
    public final BillingManager owner;

    public InAppPurchaseQueryListener(BillingManager owner, BillingManager.PurchasesCallback callback, BillingClient client) {
        this.owner = owner;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult,
                                         List<Purchase> list) {
        // getClass only null-checks the owner before any work is done.
        owner.getClass();
        final int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            BillingManager.LOG.info("response not ok, is: " + responseCode
                    + ", " + billingResult.getDebugMessage());
            // On failure the earlier list is ignored and no second query starts. The 2 is passed
            // to the posted task as given.
            MainThread.post(new tj_2(callback, 2));
            return;
        }
        BillingManager.LOG.info("query inapp skus");
        // The earlier result and list are captured here. The next listener receives them along
        // with the in-app list.
        PurchaseQueryListener listener = new PurchaseQueryListener(owner, billingResult, callback, list);
        QueryPurchasesParams inAppsParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();
        // The same client runs the second query, and its response arrives asynchronously at the
        // captured listener.
        client.queryPurchasesAsync(inAppsParams, listener);
    }
}
