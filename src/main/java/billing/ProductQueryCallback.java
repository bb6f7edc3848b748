/*
 * Builds the product-details request once a prior query step succeeds. Products are split by type
 * into a subscription list and an in-app list, and subscription offer IDs are gathered into a map.
 * Each non-empty list becomes one parameter set. The first set is sent through the manager with
 * the rest left pending, so ProductDetailsCallback runs the batches in turn. With no products, a
 * task is posted at once. An error from the prior step goes straight to the callback's listener.
 */
package billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import callbacks.SkuCallbackTask;
import app.common.MainThread;
import model.ProductInfo;
import model.QueryError;
import model.SubscriptionInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queries product details for the given products on success.
 */
public final class ProductQueryCallback implements BillingManager.QueryCallback {

    /**
     * Each entry whose type is 1 must be a SubscriptionInfo, since it is cast without a check.
     */
    public final ArrayList<ProductInfo> skuList;
    public final SkuDetailsCallback callback;
    public final BillingManager owner;

    public ProductQueryCallback(BillingManager owner, ArrayList<ProductInfo> skuList, SkuDetailsCallback callback) {
        this.owner = owner;
        this.skuList = skuList;
        this.callback = callback;
    }

    @Override
    public void onError(QueryError error) {
        // Errors bypass the details queries entirely, so skuDetailsMap is left unchanged.
        callback.listener.onError(error);
    }

    @Override
    public void onSuccess() {
        HashMap<String, String> offerIdMap = new HashMap<>();
        ArrayList<QueryProductDetailsParams.Product> subsProductList = new ArrayList<>();
        ArrayList<QueryProductDetailsParams.Product> inAppProductList = new ArrayList<>();

        ArrayList<ProductInfo> localProducts = skuList;
        for (ProductInfo productInfo : localProducts) {
            final int type = productInfo.getType();
            String productId = productInfo.productId;
            // 1 表示订阅商品
            if (type == 1) {
                // A type-1 entry of another class throws ClassCastException here and stops the
                // whole request.
                SubscriptionInfo info = (SubscriptionInfo) productInfo;
                String offerId = info.offerId;
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(info.productId).setProductType(BillingClient.ProductType.SUBS).build();
                subsProductList.add(product);
                // 支持Offer Id
                if (!TextUtils.isEmpty(offerId)) {
                    // Keyed by product ID. Two subscriptions with the same ID and different offer
                    // IDs keep only the later offer ID, and an empty offer ID adds no entry.
                    offerIdMap.put(productId, offerId);
                }

            } else {
                // Any type other than 1 is queried as an in-app product.
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
                inAppProductList.add(product);
            }

        }

        ArrayList<QueryProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        // Subscriptions are added before in-app products, so their batch is queried first.
        if (!subsProductList.isEmpty()) {
            QueryProductDetailsParams billingParamsForSubs = QueryProductDetailsParams.newBuilder()
                    .setProductList(subsProductList)
                    .build();
            productDetailsParamsList.add(billingParamsForSubs);
        }
        if (!inAppProductList.isEmpty()) {
            QueryProductDetailsParams billingParamsForInApp = QueryProductDetailsParams.newBuilder()
                    .setProductList(inAppProductList)
                    .build();
            productDetailsParamsList.add(billingParamsForInApp);
        }

        // At most two parameter sets exist here: one for subscriptions and one for in-app
        // products.
        if (!productDetailsParamsList.isEmpty()) {
            // Prepare containers for results and callback stage
            ArrayList<ProductDetails> detailsList = new ArrayList<>();
            // The copy is consumed from the front, which leaves the built list unchanged.
            ArrayList<QueryProductDetailsParams> pendingParams = new ArrayList<>(productDetailsParamsList);

            // Kick off the query process only if params are available
            if (!pendingParams.isEmpty()) {
                QueryProductDetailsParams nextParams = pendingParams.get(0);
                pendingParams.remove(0);
                // Only the first batch starts here. Each later batch is started from the previous
                // batch's response.
                owner.queryProductDetailsAsyncInternal(nextParams,
                        pendingParams, detailsList, offerIdMap, callback);
            }
        } else {
            // An empty product list makes no query. The task is posted with 2 as given.
            MainThread.post(new SkuCallbackTask(callback, 2));
        }
    }
}
