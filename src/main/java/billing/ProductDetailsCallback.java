/*
 * Collects product details across a chain of asynchronous queries, one query per pending parameter
 * set, then turns each collected product into a SkuDetailInfo stored in the manager's map. Each
 * response appends to the shared detailsList. While pendingParams is not empty, it removes the
 * head and asks the manager to run that entry with the same lists, map and callback, so batches
 * run one after another. After the last batch, subscriptions are priced from their offers and
 * one-time products from their single price. The callback is then posted to the main thread. A
 * non-OK response stops the chain.
 */
package billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.common.util.CollectionUtils;
import com.ironsource.sj_2;

import app.common.MainThread;
import billing.BillingPeriod;
import billing.PriceInfo;
import model.SkuDetailInfo;
import model.SkuInfo.OfferInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final SkuDetailsCallback callback;
    /**
     * Shared by all batches of one request and appended to by each response. Results of earlier
     * batches stay here until the final pass.
     */
    public final ArrayList<ProductDetails> detailsList;
    /**
     * Consumed from the front, one entry per response. When it is empty, the current response is
     * the last one.
     */
    public final ArrayList<QueryProductDetailsParams> pendingParams;
    /**
     * Maps product ID to a preferred offer ID. A product without an entry has no preference, so
     * preferredOfferId is null for it.
     */
    public final HashMap<String, String> offerIdMap;
    /**
     * Owns skuDetailsMap. Entries are written into it but not cleared here, so entries from
     * earlier requests remain unless the same product ID replaces them.
     */
    public final BillingManager owner;

    public ProductDetailsCallback(BillingManager owner, SkuDetailsCallback callback,
                                  ArrayList<ProductDetails> detailsList,
                                  ArrayList<QueryProductDetailsParams> pendingParams,
                                  HashMap<String, String> offerIdMap) {
        this.owner = owner;
        this.callback = callback;
        this.detailsList = detailsList;
        this.pendingParams = pendingParams;
        this.offerIdMap = offerIdMap;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult,
                                         List<ProductDetails> productDetailsList) {
        final int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            BillingManager.LOG.error("responseCode is not OK, is " + responseCode
                    + ", message:" + billingResult.getDebugMessage(), null);
            // A failure at any batch skips the final pass, so details gathered from earlier
            // batches never reach skuDetailsMap. The 1 is passed to the task as given.
            MainThread.post(new sj_2(callback, 1));
            return;
        }

        BillingManager.LOG.info("==> call queryProductDetailsAsyncInternal method, productDetailsList :" + productDetailsList);
        // 合并当前批次的结果
        detailsList.addAll(productDetailsList);

        // 如果还有待处理的参数继续请求
        if (!pendingParams.isEmpty()) {
            // The head is removed before the call, so the next response sees one fewer entry. With
            // two batches, the first response finds one pending entry and starts it, and the
            // second finds none and runs the final pass.
            QueryProductDetailsParams nextParams = pendingParams.get(0);
            pendingParams.remove(0);
            // The same list and map objects travel down the chain, which is how every batch adds
            // to one result.
            owner.queryProductDetailsAsyncInternal(nextParams, pendingParams, detailsList, offerIdMap, callback);
        } else {
            // 处理最终结果（所有批次查询完成）
            for (ProductDetails productDetails : detailsList) {
                String skuId = productDetails.getProductId();

                String preferredOfferId = offerIdMap.get(skuId);
                // Stays null when no usable price is found. The product is then logged but not
                // stored.
                SkuDetailInfo skuDetailInfo = null;

                // The type is compared with SUBS ignoring case. Every other type, INAPP included,
                // takes the one-time branch.
                if (productDetails.getProductType().equalsIgnoreCase(BillingClient.ProductType.SUBS)) {
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                    // A subscription with no offer list, or an empty one, keeps skuDetailInfo null
                    // and is skipped.
                    if (!CollectionUtils.isEmpty(offerDetails)) {
                        // With exactly one offer, the preferred offer ID is not checked, and the
                        // offer is used even when its own ID is empty.
                        if (offerDetails.size() == 1) {
                            // 只有一条数据，取第一个价格大于0的阶段
                            ProductDetails.SubscriptionOfferDetails details = offerDetails.get(0);

                            String offerToken = details.getOfferToken();
                            String offerId = details.getOfferId();

                            List<ProductDetails.PricingPhase> pricingPhaseList = details.getPricingPhases().getPricingPhaseList();

                            // The first phase with a positive price wins. For a free trial
                            // followed by a paid phase, the paid phase sets price and period, and
                            // no trial data is recorded in this branch.
                            for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                                if (pricingPhase.getPriceAmountMicros() <= 0) {
                                    continue;
                                }
                                // Micros become units through double math. For example, 4990000
                                // gives 4.99.
                                double price = pricingPhase.getPriceAmountMicros() / 1000000d;
                                PriceInfo priceInfo = new PriceInfo(pricingPhase.getPriceCurrencyCode(), price);
                                OfferInfo offerInfo = new OfferInfo(offerToken, offerId);
                                skuDetailInfo = new SkuDetailInfo(priceInfo,
                                        BillingPeriod.parse(pricingPhase.getBillingPeriod()),
                                        productDetails, offerInfo);
                                // Stops at the first paid phase. If no phase is paid,
                                // skuDetailInfo stays null.
                                break;
                            }
                        } else {
                            // 存在多组优惠
                            for (ProductDetails.SubscriptionOfferDetails details : offerDetails) {
                                String offerToken = details.getOfferToken();
                                String offerId = details.getOfferId();
                                // 如果指定了offerId，则查询所有offer直到找到指定的offerId，否则使用第一条带offerId的offer
                                if (!TextUtils.isEmpty(preferredOfferId) && !preferredOfferId.equals(offerId)) {
                                    BillingManager.LOG.info("Not prefer id offer id:"
                                            + preferredOfferId + ", check next.");
                                    continue;
                                }
                                // 跳过没有offerId的默认Offer
                                if (TextUtils.isEmpty(offerId)) {
                                    BillingManager.LOG.info("OfferId is null, default offer, find next offer");
                                    continue;
                                }

                                OfferInfo offerInfo = new OfferInfo(offerToken, offerId);

                                BillingManager.LOG.info("==> SubscriptionOfferDetails, BasePlanId:" + details.getBasePlanId() + "" +
                                        "  offerId:" + offerId + " offerToken:" + offerToken);

                                // These defaults describe an offer with no trial and no
                                // introductory phase. They stay as they are when the phase list
                                // has neither.
                                PriceInfo priceInfo = null;
                                BillingPeriod billingPeriod = null;
                                boolean isIntroductory = false;
                                BillingPeriod introductoryBillingPeriod = null;
                                int billingCycleCount = 0;
                                PriceInfo introductoryPriceInfo = null;
                                boolean hasFreeTrial = false;
                                BillingPeriod freeBillingPeriod = null;

                                List<ProductDetails.PricingPhase> pricingPhaseList;
                                pricingPhaseList = details.getPricingPhases().getPricingPhaseList();

                                for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                                    // Phases priced at zero or below are never used as the base or
                                    // introductory price.
                                    if (pricingPhase.getPriceAmountMicros() <= 0) {
                                        // free trial
                                        if (pricingPhase.getBillingCycleCount() == 1) {
                                            hasFreeTrial = true;
                                            freeBillingPeriod = BillingPeriod.parse(pricingPhase.getBillingPeriod());
                                        }
                                        continue;
                                    }

                                    // For example, 990000 micros gives 0.99 in the phase's
                                    // currency.
                                    double price = pricingPhase.getPriceAmountMicros() / 1000000d;
                                    // Each finite recurring phase overwrites the introductory
                                    // fields. If several exist, the last one in the list sets the
                                    // price, period and cycle count.
                                    if (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                        introductoryPriceInfo = new PriceInfo(pricingPhase.getPriceCurrencyCode(), price);
                                        BillingManager.LOG.info("skuId: " + skuId + ", pricingPhase cycle count: " + pricingPhase.getBillingCycleCount()
                                                + ", FormattedPrice: " + pricingPhase.getFormattedPrice()
                                                + ", BillingPeriod: " + pricingPhase.getBillingPeriod()
                                                + ", price: " + price + ", currency: "
                                                + pricingPhase.getPriceCurrencyCode());
                                        introductoryBillingPeriod = BillingPeriod.parse(pricingPhase.getBillingPeriod());
                                        billingCycleCount = pricingPhase.getBillingCycleCount();
                                        isIntroductory = true;
                                    } else if (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                        priceInfo = new PriceInfo(pricingPhase.getPriceCurrencyCode(), price);
                                        billingPeriod = BillingPeriod.parse(pricingPhase.getBillingPeriod());
                                    }
                                }

                                // Without an infinite recurring phase the offer yields nothing.
                                // The break then ends the offer search, so later offers are not
                                // tried.
                                if (priceInfo == null) {
                                    BillingManager.LOG.error("No basic price info", null);
                                    break;
                                } else {
                                    skuDetailInfo =
                                            new SkuDetailInfo(priceInfo, billingPeriod, productDetails, offerInfo,
                                                    hasFreeTrial, freeBillingPeriod,
                                                    isIntroductory, introductoryBillingPeriod,
                                                    introductoryPriceInfo, billingCycleCount);
                                }
                                // Reached only after a SkuDetailInfo is built, so the first offer
                                // that passes the filters and has a base price is the result.
                                break;
                            }
                        }
                    }
                } else {
                    // Null for a product without a one-time offer, which leaves skuDetailInfo null
                    // and the product unstored.
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    if (offerDetails != null) {
                        // For example, 2990000 micros gives 2.99.
                        double price = offerDetails.getPriceAmountMicros() / 1000000d;
                        PriceInfo priceInfo = new PriceInfo(offerDetails.getPriceCurrencyCode(), price);
                        // One-time products get a LIFETIME period with count 0 and no offer.
                        skuDetailInfo = new SkuDetailInfo(priceInfo,
                                new BillingPeriod(BillingPeriod.Unit.LIFETIME, 0), productDetails, null);
                    }
                }

                BillingManager.LOG.info("productId: " + skuId + ", skuDetailInfo: " + skuDetailInfo);
                // Entries with an empty product ID or no details are skipped. A product ID seen
                // twice overwrites its earlier entry.
                if (!TextUtils.isEmpty(skuId) && skuDetailInfo != null) {
                    owner.skuDetailsMap.put(skuId, skuDetailInfo);
                }
            }
            // Posted once, after every product is stored. TaskRunnable type 0 then passes the
            // whole map, including entries from earlier requests, to the callback.
            MainThread.post(new TaskRunnable(0, owner, callback));
        }
    }
}
