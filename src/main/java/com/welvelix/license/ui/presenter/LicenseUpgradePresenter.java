package com.welvelix.license.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import io.bidmachine.r1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import billing.BillingManager;
import billing.BillingPeriod;
import billing.SkuDetailsCallback;

import licensecontract.AccountLicenseUpgradePresenter;
import licensecontract.LicenseUpgradeView;
import licensecontract.UpgradeContractPresenter;

import licenseerror.LicenseErrorCode;
import licenseerror.PriceErrorCode;

import model.ProductInfo;
import model.QueryError;
import model.SkuDetailInfo;
import model.SubscriptionInfo;

import mvppresenter.BasePresenter;

import pay.PayCallback;

import product.CurrencyInfo;
import product.PriceInfo;
import product.ProductItem;
import product.ProductItemGroup;

import purchase.PurchaseResult;

import qx.PremiumChecker;

/**
 * Presenter of the sale and upgrade pages: reads the products a page offers from its JSON config,
 * gets their prices from the store, buys the one the user picks and restores earlier purchases.
 */
public class LicenseUpgradePresenter extends BasePresenter<LicenseUpgradeView>
        implements contract.LicenseUpgradeView, UpgradeContractPresenter, AccountLicenseUpgradePresenter {
    /** One product of the page's config. */
    public static final class ConfiguredProduct {
        public final String productId;
        public final boolean subscription;
        public final BillingPeriod period;
        public final int freeTrialDays;
        public final double discountPercent;

        public ConfiguredProduct(String productId, boolean subscription, BillingPeriod period, int freeTrialDays, double discountPercent) {
            this.productId = productId;
            this.subscription = subscription;
            this.period = period;
            this.freeTrialDays = freeTrialDays;
            this.discountPercent = discountPercent;
        }
    }

    public BillingManager billingManager;
    public String account;
    public final ArrayList<ConfiguredProduct> configuredProducts = new ArrayList<>();
    public String recommendedProductId;
    /** The store's details of each shown item, to buy it with. */
    public final Map<ProductItem, SkuDetailInfo> itemSkus = new HashMap<>();
    public Map<String, SkuDetailInfo> loadedSkus;

    @Override
    public void attachView(mvpview.MvpView view) {
        billingManager = BillingManager.getInstance(view.getContext().getApplicationContext());
    }

    /** Reads the config's products, then asks the store for their prices. */
    @Override
    public void loadSkus(String skuConfigJson, boolean useCache) {
        LicenseUpgradeView view = getView();
        if (view == null) {
            return;
        }
        configuredProducts.clear();
        try {
            JSONObject config = new JSONObject(skuConfigJson);
            JSONArray items = config.getJSONArray("iab_product_items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                boolean subscription = "subs".equals(item.optString("iab_item_type"));
                String period = item.optString("subscription_period", null);
                configuredProducts.add(new ConfiguredProduct(item.getString("product_item_id"), subscription,
                        period == null ? null : BillingPeriod.parse("P" + period.toUpperCase(Locale.ROOT)),
                        item.optBoolean("support_free_trial") ? item.optInt("free_trial_days") : 0,
                        item.optDouble("discount_percent", 0)));
            }
            recommendedProductId = config.optString("recommended_iab_item_id", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad sku list config json.", e);
        }
        if (useCache && loadedSkus != null) {
            showProducts(loadedSkus);
            return;
        }
        view.showLoading();
        ArrayList<ProductInfo> products = new ArrayList<>();
        for (ConfiguredProduct product : configuredProducts) {
            products.add(product.subscription ? new SubscriptionInfo(product.productId, null) : new ProductInfo(product.productId));
        }
        billingManager.querySkuDetails(products, new SkuDetailsCallback(new SkuDetailsCallback.Listener() {
            @Override
            public void onError(QueryError error) {
                LicenseUpgradeView v = getView();
                if (v == null) {
                    return;
                }
                v.hideLoadingPrice();
                v.onPriceLoadError(PriceErrorCode.BILLING_SERVICE_UNAVAILABLE);
            }
        }) {
            @Override
            public void onSkuDetails(Map<String, SkuDetailInfo> skuDetails) {
                loadedSkus = skuDetails;
                LicenseUpgradeView v = getView();
                if (v == null) {
                    return;
                }
                v.hideLoadingPrice();
                showProducts(skuDetails);
            }
        });
    }

    /** Shows the configured products the store priced, in config order. */
    private void showProducts(Map<String, SkuDetailInfo> skuDetails) {
        LicenseUpgradeView view = getView();
        if (view == null) {
            return;
        }
        itemSkus.clear();
        ArrayList<ProductItem> items = new ArrayList<>();
        int recommendedIndex = 0;
        for (ConfiguredProduct product : configuredProducts) {
            SkuDetailInfo sku = skuDetails.get(product.productId);
            if (sku == null) {
                continue;
            }
            double price = sku.priceInfo.priceValue;
            // The list price is the one the discount was taken from, e.g. 2.99 at 70% off was 9.97.
            double basePrice = product.discountPercent > 0 ? price / (1 - product.discountPercent) : price;
            ProductItem item = new ProductItem(new PriceInfo(sku.priceInfo.formattedPrice, basePrice, sku.priceInfo.currencyCode),
                    new CurrencyInfo(product.period), product.freeTrialDays, product.discountPercent);
            if (product.productId.equals(recommendedProductId)) {
                recommendedIndex = items.size();
            }
            items.add(item);
            itemSkus.put(item, sku);
        }
        if (items.isEmpty()) {
            view.onPriceLoadError(PriceErrorCode.PRICE_LOAD_FAILED);
            return;
        }
        view.showProductItems(items, new ProductItemGroup(recommendedIndex));
    }

    /** Starts the store's purchase flow for a shown item. */
    @Override
    public void purchase(ProductItem item) {
        LicenseUpgradeView view = getView();
        SkuDetailInfo sku = item == null ? null : itemSkus.get(item);
        if (view == null || sku == null) {
            return;
        }
        view.showPreparingPurchaseDialog();
        billingManager.pay((Activity) view.getContext(), sku, view.getPurchaseScene(), new PayCallback() {
            @Override
            public void onPaySucceeded() {
                LicenseUpgradeView v = getView();
                if (v == null) {
                    return;
                }
                v.hidePreparingPurchaseDialog();
                onUpgradeResult(true);
            }

            @Override
            public void onPayFailed(int responseCode) {
                LicenseUpgradeView v = getView();
                if (v == null) {
                    return;
                }
                v.hidePreparingPurchaseDialog();
                v.onPurchaseError(responseCode);
            }
        });
    }

    /**
     * Asks the store for the user's purchases; each one of a configured product goes through the
     * purchase flow's signature check, and the licence follows what passes it.
     */
    @Override
    public void restorePurchases() {
        LicenseUpgradeView view = getView();
        if (view == null) {
            return;
        }
        view.showRefreshingDialog();
        billingManager.queryPurchases(result -> {
            LicenseUpgradeView v = getView();
            if (v == null) {
                return;
            }
            v.hideRefreshingDialog();
            Map<String, Purchase> owned = result == null ? null : ownPurchases(result);
            if (owned == null) {
                v.onRestoreError(LicenseErrorCode.BILLING_SERVICE_AVAILABLE);
            } else if (owned.isEmpty()) {
                v.showNoProPurchased();
            } else {
                // The store's purchase listener checks each one as if just bought and tells its
                // callback; the page shows the licence once every one has been told.
                int[] left = {owned.size()};
                PayCallback restored = new PayCallback() {
                    @Override
                    public void onPaySucceeded() {
                        told();
                    }

                    @Override
                    public void onPayFailed(int responseCode) {
                        told();
                    }

                    private void told() {
                        if (--left[0] == 0) {
                            onUpgradeResult(true);
                        }
                    }
                };
                for (String productId : owned.keySet()) {
                    billingManager.pendingCallbacks.put(productId, restored);
                }
                new r1_2(billingManager).onPurchasesUpdated(BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.OK).build(), new ArrayList<>(owned.values()));
            }
        });
    }

    /** The user's purchases of configured products, one for each product it is matched by. */
    private Map<String, Purchase> ownPurchases(PurchaseResult result) {
        List<String> ids = new ArrayList<>();
        for (ConfiguredProduct product : configuredProducts) {
            ids.add(product.productId);
        }
        Map<String, Purchase> owned = new LinkedHashMap<>();
        for (List<Purchase> purchases : List.of(result.inAppPurchases, result.subsPurchases)) {
            for (Purchase purchase : purchases) {
                List<String> products = purchase.getProducts();
                if (!products.isEmpty() && ids.contains(products.get(0))) {
                    owned.putIfAbsent(products.get(0), purchase);
                }
            }
        }
        return owned;
    }

    /** Back from a purchase or a restore: the page shows the upgrade once the licence says premium. */
    public void onUpgradeResult(boolean refresh) {
        LicenseUpgradeView view = getView();
        if (view == null) {
            return;
        }
        if (PremiumChecker.isPremium()) {
            view.showUpgraded();
            view.showLicenseUpgraded();
        } else if (refresh) {
            view.showNoProPurchased();
        }
    }

    @Override
    public void setAccount(String account) {
        this.account = TextUtils.isEmpty(account) ? null : account;
    }
}
