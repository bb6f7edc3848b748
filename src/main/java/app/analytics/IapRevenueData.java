/*
 * An immutable record of one in-app purchase: currency, paid and estimated revenue, SKU, purchase
 * type, scene, free-trial and discount flags, and the Purchase itself. The Firebase and Singular
 * handlers read its fields to build their purchase events. toString lists all fields and is meant
 * for logging.
 */
package app.analytics;

import com.android.billingclient.api.Purchase;

public final class IapRevenueData {
    public final String currency;
    public final double estimateRevenue;
    public final boolean isDiscountOffer;
    public final boolean isFreeTrial;
    public final String iapType;
    public final Purchase purchase;
    public final double revenue;
    public final String scene;
    public final String skuId;

    /**
     * The first boolean becomes isFreeTrial and the second becomes isDiscountOffer. Note that
     * scene is the fifth argument but is assigned after estimateRevenue.
     */
    public IapRevenueData(String currency, double revenue, String skuId, String iapType, String scene, boolean isFirstTrialOrDiscount, boolean isFirstTrialOrDiscount2, double estimateRevenue, Purchase purchase) {
        this.currency = currency;
        this.revenue = revenue;
        this.skuId = skuId;
        this.iapType = iapType;
        this.isFreeTrial = isFirstTrialOrDiscount;
        this.isDiscountOffer = isFirstTrialOrDiscount2;
        this.estimateRevenue = estimateRevenue;
        this.scene = scene;
        this.purchase = purchase;
    }

    @Override
    public final String toString() {
        return "IAPRevenueData{currency='" + this.currency + '\'' + ", revenue=" + this.revenue + ", estimateRevenue=" + this.estimateRevenue + ", skuId='" + this.skuId + '\'' + ", iapType='" + this.iapType + '\'' + ", isFreeTrial=" + this.isFreeTrial + ", isDiscountOffer=" + this.isDiscountOffer + ", scene='" + this.scene + '\'' + ", purchase=" + this.purchase + '}';
    }
}
