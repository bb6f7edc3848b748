package purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The user's purchases: one-time products and subscriptions.
 */
public final class PurchaseResult {
    public final List<Purchase> inAppPurchases;
    public final List<Purchase> subsPurchases;

    public PurchaseResult(List<Purchase> inAppPurchases, List<Purchase> subsPurchases) {
        this.inAppPurchases = inAppPurchases;
        this.subsPurchases = subsPurchases;
    }
}
