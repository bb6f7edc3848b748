/*
 * Launches the billing flow for one product once the billing session returns its result. It first
 * settles the loading state through the DelayedAction flag. It then builds flow params from the
 * product, its offer token if any, an account ID from the ad ID or a device ID, and a profile ID
 * carrying order and scene. A non-OK launch fails the pay callback at once. An OK launch stores
 * the scene and callback under the product ID in the manager's pending maps.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import common.DeviceIdHelper;
import loading.LoadingView;
import model.SkuDetailInfo;
import model.SkuInfo.OfferInfo;
import pay.PayCallback;
import session.BillingSession;

public final class PurchaseFlowListener implements BillingSession.Listener {
    public final DelayedAction callback;
    public final PayCallback payCallback;
    public final Activity activity;
    public final SkuDetailInfo skuDetail;
    public final String scene;
    public final BillingConnectedCallback presenter;

    public PurchaseFlowListener(BillingConnectedCallback presenter, DelayedAction callback,
                                PayCallback payCallback, Activity activity,
                                SkuDetailInfo skuDetail, String scene) {
        this.presenter = presenter;
        this.callback = callback;
        this.payCallback = payCallback;
        this.activity = activity;
        this.skuDetail = skuDetail;
        this.scene = scene;
    }

    @Override
    public void onPayResult(BillingSession.Result result) {
        DelayedAction dl = callback;
        // When the action is marked scheduled, loading is hidden through the view's presenter.
        // Otherwise every queued callback and message on the handler is removed, so the delayed
        // task does not run.
        if (dl.scheduled) {
            PayCallback callback = payCallback;
            // A null presenter means there is nothing to hide.
            LoadingView presenter = (LoadingView) callback.view.outer.presenter;
            if (null != presenter) {
                presenter.hideLoading();
            }
        } else {
            if (!dl.scheduled) {
                dl.handler.removeCallbacksAndMessages(null);
            }
        }
        BillingManager overlord = presenter.owner;
        String orderId = result.orderId;
        String adId = result.adId;
        // 当前支付SKU
        SkuDetailInfo skuDetail = this.skuDetail;
        // skuDetail and its details must be non-null, or this throws before any flow is launched.
        ProductDetails product = skuDetail.details;
        String skuId = product.getProductId();
        BillingManager.LOG.info("doPay skuId:" + skuId + " , scene: " + scene + ", skuDetail: " + skuDetail);
        ArrayList<ProductDetailsParams> params = new ArrayList<ProductDetailsParams>();
        ProductDetailsParams.Builder paramBuilder = ProductDetailsParams.newBuilder().setProductDetails(product);
        OfferInfo offer = skuDetail.offer;
        if (offer != null) {
            // Only a SkuDetailInfo with an offer carries a token. One-time products are built
            // without an offer and skip it.
            paramBuilder.setOfferToken(offer.token);
        }
        params.add(paramBuilder.build());
        // A null or empty ad ID falls back to the device ID. The prefix records which source was
        // used, so ad ID "x" gives "adid-x".
        String uid = (adId != null && !adId.isEmpty() ? "adid-" + adId : "dcid-" + DeviceIdHelper.get(overlord.context));
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(params)
                .setObfuscatedAccountId(uid);
        // 跟踪ID：订单部分与场景部分（场景部分最多29个字符）
        String orderPart = "f-" + (orderId == null ? "" : orderId);
        String scenePart = "s-" + scene;
        // For example, order "A1" and scene "home" give "f-A1;s-home". A scene of 30 characters
        // makes a 32-character part, which is cut to 29, keeping its first 27 characters.
        String trackId = orderPart + ";" + (scenePart.length() > 29 ? scenePart.substring(0, 29) : scenePart);
        BillingManager.LOG.info("gp track id: " + trackId);
        BillingFlowParams flowParams = flowBuilder.setObfuscatedProfileId(trackId).build();
        Activity activity = this.activity;
        // The returned result covers only whether the flow was launched, not the purchase itself.
        BillingResult billingResult = overlord.billingClient.launchBillingFlow(activity, flowParams);
        BillingManager.LOG.info("Call launchBillingFlow result: " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            // On a failed launch nothing is stored in the pending maps.
            payCallback.onPayFailed(responseCode);
            return;
        } else {
            BillingManager manager = presenter.owner;
            // Both maps are keyed by product ID, so a second launch for the same product replaces
            // the earlier scene and callback.
            manager.pendingScenes.put(skuId, scene);
            manager.pendingCallbacks.put(skuId, payCallback);
        }
    }
}
