// Stand-in for Google Play Billing Library (com.android.billingclient:billing).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Client of Google Play's billing service. No store is reached: the connection always succeeds,
 * the user owns nothing and no product is offered, unless a test adds purchases or product
 * details with {@link #addTestPurchase} and {@link #addTestProductDetails}. A purchase flow can't
 * be shown, so it answers BILLING_UNAVAILABLE, unless a test gave the user the product. Listeners
 * are called on the main thread.
 */
public class BillingClient {
    private static final List<Purchase> testInAppPurchases = new ArrayList<>();
    private static final List<Purchase> testSubsPurchases = new ArrayList<>();
    private static final List<ProductDetails> testProductDetails = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Lets a test give the user a purchase of the given product type. */
    public static synchronized void addTestPurchase(String productType, Purchase purchase) {
        (ProductType.SUBS.equals(productType) ? testSubsPurchases : testInAppPurchases).add(purchase);
    }

    /** Lets a test offer a product. */
    public static synchronized void addTestProductDetails(ProductDetails details) {
        testProductDetails.add(details);
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        synchronized (this) {
            ready = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(ok());
            }
        });
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(ProductType.SUBS.equals(params.productType) ? testSubsPurchases : testInAppPurchases);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(ok(), purchases);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (ProductDetails details : testProductDetails) {
                    if (details.getProductId().equals(product.productId)
                            && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(ok(), found);
            }
        });
    }

    /**
     * No purchase flow can be shown: unavailable, unless a test has given the user a purchase of
     * the product, which the store then reports as bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase bought = null;
        synchronized (BillingClient.class) {
            for (Purchase purchase : allTestPurchases()) {
                if (purchase.getProducts().contains(productId)) {
                    bought = purchase;
                }
            }
        }
        if (bought == null) {
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available");
        }
        final List<Purchase> purchases = java.util.Collections.singletonList(bought);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases);
            }
        });
        return ok();
    }

    private static List<Purchase> allTestPurchases() {
        List<Purchase> all = new ArrayList<>(testInAppPurchases);
        all.addAll(testSubsPurchases);
        return all;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final Purchase purchase = findPurchase(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledge();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(purchase != null ? ok()
                        : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final Purchase purchase = findPurchase(params.purchaseToken, true);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(purchase != null ? ok()
                        : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
            }
        });
    }

    private static synchronized Purchase findPurchase(String token, boolean remove) {
        for (List<Purchase> list : new List[] {testInAppPurchases, testSubsPurchases}) {
            for (Iterator<Purchase> it = list.iterator(); it.hasNext(); ) {
                Purchase purchase = it.next();
                if (purchase.getPurchaseToken().equals(token)) {
                    if (remove) {
                        it.remove();
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
