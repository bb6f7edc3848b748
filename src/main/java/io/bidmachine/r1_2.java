/*
 * Mainly handles purchase updates from the billing client for a BillingController. It matches each
 * purchase to a pending pay callback by product id, verifies the signature, starts consuming the
 * purchase on a background thread, reports estimated revenue to analytics and notifies the
 * callback on the main thread. The other methods cast the same field a to Device.Builder, b1_2 or
 * Trace and hand it to a setter, a player helper or a trace stop. callbackMap is shared state:
 * matched entries are removed one by one, and the whole map is cleared when an update carries no
 * purchases.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.oj_2;

import app.analytics.IapRevenueData;
import app.analytics.TrackHandler;
import app.common.Logger;
import app.common.MainThread;
import app.core2.PublicKeyConfig;
import app.tasks.CallbackTask;
import tracking.Analytics;
import app.utils.DateUtils2;
import billing.BillingController;
import billing.PurchaseSecurity;
import billing.BillingPeriod;
import model.SkuDetailInfo;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.b1_2;
import io.bidmachine.media3.exoplayer.z_2;
import io.bidmachine.protobuf.sdk.Device;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ora.lib.application.ApplicationDelegateManager;

public final class r1_2 implements Executable, ListenerSet.Event, PurchasesUpdatedListener, AppLovinSdk.SdkInitializationListener {
    public final Object a;

    public r1_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void execute(Object cpuVendor) {
        ((Device.Builder) this.a).setCpuvendor((String) cpuVendor);
    }

    @Override
    public final void invoke(Object listener) {
        io.bidmachine.media3.exoplayer.m0_2.s((b1_2) this.a, (Player.Listener) listener);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingController controller = (BillingController) this.a;
        HashMap callbackMap = controller.payCallbackMap;
        // Read once so that the lambdas posted below report the code that arrived with this
        // update.
        int responseCode = billingResult.getResponseCode();
        logging.Logger logger = BillingController.logger;
        logger.debug("PurchasesUpdatedListener responseCode: " + billingResult.getResponseCode() + ", purchase count: " + (list == null ? 0 : list.size()));
        // With no pending callbacks, delivered purchases are neither verified, consumed nor
        // tracked here.
        if (callbackMap.isEmpty()) {
            logger.debug("IabPayCallbackMap is empty");
        } else if (list == null || list.isEmpty()) {
            logger.debug("No purchases");
            // The map is cleared after the loop, because removing entries while iterating keySet
            // would throw ConcurrentModificationException.
            for (String productId : (Set<String>) callbackMap.keySet()) {
                pay.PayCallback callback = (pay.PayCallback) callbackMap.get(productId);
                if (callback != null) {
                    MainThread.post(() -> callback.onPayFailed(responseCode));
                }
            }
            callbackMap.clear();
        } else {
            for (Purchase purchase : (List<Purchase>) list) {
                List<String> products = purchase.getProducts();
                if (products.isEmpty()) {
                    logger.debug("No products of this purchase: " + purchase.getPurchaseToken());
                    continue;
                }
                // Only the first product of a purchase is matched. The entry is removed at once,
                // so a second purchase for the same product in one update finds no callback and is
                // skipped without verification, consumption or tracking.
                String productId = products.get(0);
                pay.PayCallback callback = (pay.PayCallback) callbackMap.get(productId);
                callbackMap.remove(productId);
                if (callback == null) {
                    continue;
                }
                // Any nonzero response code fails the callback without checking the signature.
                if (responseCode == 0) {
                    String publicKey;
                    // The embedded key string is used only when PublicKeyConfig reports
                    // availability; otherwise publicKey stays null and the check below throws.
                    if (PublicKeyConfig.isAvailable()) {
                        ApplicationDelegateManager manager = PublicKeyConfig.provider.manager;
                        publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA662jia+KGXZ4FFwBn1yV9jD0fAUViTRhNvC69bDZfJGB3eJ0/ijxjeCGjAKQsFnCCG90mH41PH9TDkwCuuabT9yrRyrr05MyzAiJeFJSWwFctkhpkswRhkvOLhB5mQOxViL2C1xMHp4oRPa5mIVkqF5xxmtsvuCZ9+ZZvk7wNRQmAMTtRhSmQf6TMi4lH0YUB5W4hbFqJwPYU+N34m3eqDtNKVMQQiMWoa/J1s6v5sYy8Le2o6H/jEaf5Qjx9PDs6YBrHcH7CusCnO6FWO+XjCToL03uLGVXM/iG5CDW+8s+GnCuR1aevW4z6LuDRnwYtlhjWxyLYlVhwCRh1tz3cwIDAQAB";
                    } else {
                        publicKey = null;
                    }
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    Logger securityLogger = PurchaseSecurity.logger;
                    // A missing or empty key throws out of the listener, so any remaining
                    // purchases in this list go unprocessed.
                    if (TextUtils.isEmpty(publicKey)) {
                        throw new RuntimeException("Your app's public key is invalid");
                    }
                    boolean verified;
                    try {
                        verified = PurchaseSecurity.verifyPurchase(publicKey, originalJson, signature);
                    } catch (IOException e) {
                        PurchaseSecurity.logger.error(null, e);
                        verified = false;
                    }
                    // On a bad signature, oj_2 is posted with the callback to the main thread, and
                    // this purchase is neither consumed nor tracked.
                    if (!verified) {
                        logger.error("Got a purchase: " + purchase + ", but signature is bad. Skipping...", null);
                        MainThread.post(new oj_2(callback, 1));
                        continue;
                    }
                    String purchaseToken = purchase.getPurchaseToken();
                    z_2 consumeCallback = new z_2(1);
                    // Consumption runs on a new thread with the purchase token; tracking and the
                    // success callback continue here without waiting for it.
                    new Thread(new io.bidmachine.media3.exoplayer.drm.l_2(controller, purchaseToken, consumeCallback, 1)).start();
                    // Scene looked up by product id, or null if none was stored; it goes into the
                    // revenue data.
                    String purchaseScene = (String) controller.purchaseSceneMap.get(productId);
                    HashMap skuDetailMap = controller.skuDetailMap;
                    logger.debug("trackPurchase, purchase: " + purchase + ", purchaseScene: " + purchaseScene);
                    List skus = purchase.getSkus();
                    // Revenue is tracked only if the purchase lists a SKU and SKU details are
                    // loaded; otherwise the callback still succeeds with no analytics event.
                    if (!CollectionUtils.isEmpty(skus) && !skuDetailMap.isEmpty()) {
                        String sku = (String) skus.get(0);
                        SkuDetailInfo skuDetailInfo = (SkuDetailInfo) skuDetailMap.get(sku);
                        logger.debug("trackPurchase, playSkuDetailInfo: " + skuDetailInfo);
                        if (skuDetailInfo != null) {
                            BillingPeriod freeTrialPeriod = skuDetailInfo.freeTrialPeriod;
                            IapRevenueData iapRevenueData = BillingController.buildIapRevenueData(sku, skuDetailInfo, purchaseScene, purchase);
                            logger.debug("trackPurchase, iapRevenueData: " + iapRevenueData);
                            // Trial length in days with a "d" suffix, e.g. 7 days gives "7d"; it
                            // is added below only when the revenue data marks a free trial.
                            String freeTrialDays = freeTrialPeriod != null ? freeTrialPeriod.toDays() + "d" : null;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("currency", iapRevenueData.currency);
                            params.put("value", iapRevenueData.revenue);
                            params.put("type", "iap");
                            params.put("iap_type", iapRevenueData.iapType);
                            params.put("sku_id", iapRevenueData.skuId);
                            boolean isFreeTrial = iapRevenueData.isFreeTrial;
                            params.put("free_trial", isFreeTrial);
                            params.put("discount_offer", iapRevenueData.isDiscountOffer);
                            Logger networkLogger = DateUtils2.logger;
                            // First non-loopback IPv4 address of this device
                            String hostAddress = null;
                            // Stops at the first matching address. Any exception during
                            // enumeration is logged and leaves ip_address null, as does finding no
                            // match.
                            try {
                                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                search:
                                while (networkInterfaces.hasMoreElements()) {
                                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                                    while (inetAddresses.hasMoreElements()) {
                                        InetAddress address = inetAddresses.nextElement();
                                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                            hostAddress = address.getHostAddress();
                                            break search;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                DateUtils2.logger.error(null, e);
                            }
                            params.put("ip_address", hostAddress);
                            if (isFreeTrial) {
                                params.put("free_trial_period", freeTrialDays);
                            }
                            // The same parameter map is sent under two event names, then each
                            // registered TrackHandler gets the raw revenue data.
                            Analytics.getInstance().sendEvent("iap_purchase_estimate", params);
                            Analytics.getInstance().sendEvent("th_revenue_estimate", params);
                            // Iterating a CopyOnWriteArrayList works on a snapshot, so handlers
                            // added or removed meanwhile do not disturb this loop.
                            for (TrackHandler trackHandler : (CopyOnWriteArrayList<TrackHandler>) Analytics.getInstance().trackHandlers) {
                                trackHandler.trackInAppPurchase(iapRevenueData);
                            }
                            Analytics.logger.debug("trackInAppPurchaseRevenue, iapRevenueData:" + iapRevenueData);
                        } else {
                            logger.error("Get null priceInfo from iabProductId: " + sku, null);
                        }
                    }
                    // Reached for every verified purchase, whether or not revenue was tracked.
                    MainThread.post(new CallbackTask(1, callback, purchase));
                } else {
                    MainThread.post(() -> callback.onPayFailed(responseCode));
                }
            }
        }
    }

    /**
     * Stops the Trace held in a once SDK initialization is reported, ending the timed span.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        ((Trace) this.a).stop();
    }
}
