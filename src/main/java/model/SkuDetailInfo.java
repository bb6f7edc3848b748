package model;

import com.android.billingclient.api.ProductDetails;

import billing.BillingPeriod;
import billing.PriceInfo;

/**
 * A product as the store offers it: its price and billing period, the store details and offer
 * to buy it with, and any free trial or introductory price.
 */
public class SkuDetailInfo {

    public final PriceInfo priceInfo;
    public final BillingPeriod billingPeriod;
    public final ProductDetails details;
    public final SkuInfo.OfferInfo offer;
    public final boolean hasFreeTrial;
    public final BillingPeriod freeTrialPeriod;
    public final boolean isIntroductory;
    public final BillingPeriod introductoryBillingPeriod;
    public final PriceInfo introductoryPriceInfo;
    public final int billingCycleCount;

    public SkuDetailInfo(PriceInfo priceInfo, BillingPeriod billingPeriod, ProductDetails details,
            SkuInfo.OfferInfo offer) {
        this(priceInfo, billingPeriod, details, offer, false, null, false, null, null, 0);
    }

    public SkuDetailInfo(PriceInfo priceInfo, BillingPeriod billingPeriod, ProductDetails details,
            SkuInfo.OfferInfo offer, boolean hasFreeTrial, BillingPeriod freeTrialPeriod, boolean isIntroductory,
            BillingPeriod introductoryBillingPeriod, PriceInfo introductoryPriceInfo, int billingCycleCount) {
        this.priceInfo = priceInfo;
        this.billingPeriod = billingPeriod;
        this.details = details;
        this.offer = offer;
        this.hasFreeTrial = hasFreeTrial;
        this.freeTrialPeriod = freeTrialPeriod;
        this.isIntroductory = isIntroductory;
        this.introductoryBillingPeriod = introductoryBillingPeriod;
        this.introductoryPriceInfo = introductoryPriceInfo;
        this.billingCycleCount = billingCycleCount;
    }
}
