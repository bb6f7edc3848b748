package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import common.Logger;
import io.bidmachine.r1_2;
import model.ProductInfo;
import model.QueryError;
import model.SkuDetailInfo;
import pay.PayCallback;
import purchase.PurchaseResult;

/**
 * The app's Google Play billing: connects to the store, queries product details and the user's
 * purchases, launches purchase flows and acknowledges what was bought. Purchase results reach the
 * pay callbacks through the client's purchases-updated listener.
 */
public final class BillingManager extends BillingController {
    public static final Logger LOG = logger;

    private static volatile BillingManager instance;

    public final Context context;
    public final BillingClient billingClient;
    /** Scene of each purchase flow in flight, by product id. */
    public final HashMap<String, String> pendingScenes = purchaseSceneMap;
    /** Callback of each purchase flow in flight, by product id. */
    public final HashMap<String, PayCallback> pendingCallbacks = payCallbackMap;
    /** Store details of every product queried so far, by product id. */
    public final HashMap<String, SkuDetailInfo> skuDetailsMap = skuDetailMap;
    /** Callbacks waiting for the store connection. */
    public final CopyOnWriteArrayList<QueryCallback> queryListeners = new CopyOnWriteArrayList<>();

    private BillingManager(Context context) {
        this.context = context.getApplicationContext();
        billingClient = BillingClient.newBuilder(this.context)
                .setListener(new r1_2(this))
                .enablePendingPurchases()
                .build();
    }

    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context);
                }
            }
        }
        return instance;
    }

    /** Gets the store details of products; the callback is called on the main thread. */
    public void querySkuDetails(ArrayList<ProductInfo> products, SkuDetailsCallback callback) {
        connect(new ProductQueryCallback(this, products, callback));
    }

    /** Runs one product details query; ProductDetailsCallback chains the pending ones. */
    public void queryProductDetailsAsyncInternal(QueryProductDetailsParams params,
                                                 ArrayList<QueryProductDetailsParams> pendingParams,
                                                 ArrayList<ProductDetails> detailsList,
                                                 HashMap<String, String> offerIdMap,
                                                 SkuDetailsCallback callback) {
        billingClient.queryProductDetailsAsync(params,
                new ProductDetailsCallback(this, callback, detailsList, pendingParams, offerIdMap));
    }

    /** Launches the store's purchase flow for a product; payCallback hears how it ended. */
    public void pay(Activity activity, SkuDetailInfo skuDetail, String scene, PayCallback payCallback) {
        connect(new BillingConnectedCallback(this, new DelayedAction(null), payCallback, activity, skuDetail, scene));
    }

    /**
     * Gets the user's subscriptions and in-app purchases; the callback gets null when the store
     * can't be reached.
     */
    public void queryPurchases(PurchasesCallback callback) {
        connect(new QueryCallback() {
            @Override
            public void onError(QueryError error) {
                callback.onResult(null);
            }

            @Override
            public void onSuccess() {
                LOG.info("query subs skus");
                QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build();
                billingClient.queryPurchasesAsync(subsParams,
                        new InAppPurchaseQueryListener(BillingManager.this, callback, billingClient));
            }
        });
    }

    /**
     * Connects to the store unless connected; callback then hears, on the main thread, whether the
     * connection stands (ProductQueryWaiter waits for it up to 15 seconds).
     */
    private void connect(QueryCallback callback) {
        queryListeners.add(callback);
        final CountDownLatch latch = new CountDownLatch(1);
        final QueryError[] errors = new QueryError[1];
        if (billingClient.isReady()) {
            latch.countDown();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    LOG.info("onBillingSetupFinished, responseCode: " + responseCode);
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        errors[0] = new QueryError(responseCode, billingResult.getDebugMessage());
                    }
                    latch.countDown();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    LOG.info("onBillingServiceDisconnected");
                }
            });
        }
        new Thread(new ProductQueryWaiter(latch, this, errors)).start();
    }

    /** Told whether the store connection could be made. */
    public interface QueryCallback {
        void onError(QueryError error);

        void onSuccess();
    }

    /** Gets the user's purchases, or null when they could not be queried. */
    public interface PurchasesCallback {
        void onResult(PurchaseResult result);
    }

    /** Told whether a purchase token was acknowledged. */
    public interface AcknowledgeCallback {
        void onAcknowledged(String token, boolean success);
    }
}
