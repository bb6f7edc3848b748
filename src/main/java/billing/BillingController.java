package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;

import app.analytics.IapRevenueData;
import common.Logger;
import model.SkuDetailInfo;
import pay.PayCallback;

/**
 * What the purchase-update listener reads of the billing manager: the callbacks and scenes of the
 * purchases in flight, and the store details of the products.
 */
public abstract class BillingController {
    public static final Logger logger = Logger.forClass(BillingManager.class);

    public final HashMap<String, PayCallback> payCallbackMap = new HashMap<>();
    public final HashMap<String, String> purchaseSceneMap = new HashMap<>();
    public final HashMap<String, SkuDetailInfo> skuDetailMap = new HashMap<>();

    /**
     * The revenue of a purchase: nothing for a free trial, else the introductory price where one
     * applies, else the regular price; the regular price is the estimate either way.
     */
    public static IapRevenueData buildIapRevenueData(String sku, SkuDetailInfo skuDetailInfo, String scene, Purchase purchase) {
        PriceInfo priceInfo = skuDetailInfo.priceInfo;
        boolean discountOffer = skuDetailInfo.isIntroductory && skuDetailInfo.introductoryPriceInfo != null;
        double revenue;
        if (skuDetailInfo.hasFreeTrial) {
            revenue = 0;
        } else if (discountOffer) {
            revenue = skuDetailInfo.introductoryPriceInfo.priceValue;
        } else {
            revenue = priceInfo.priceValue;
        }
        String iapType = BillingClient.ProductType.SUBS.equalsIgnoreCase(skuDetailInfo.details.getProductType())
                ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        return new IapRevenueData(priceInfo.currencyCode, revenue, sku, iapType, scene,
                skuDetailInfo.hasFreeTrial, discountOffer, priceInfo.priceValue, purchase);
    }
}
