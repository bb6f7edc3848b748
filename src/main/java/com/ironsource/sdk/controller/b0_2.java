package com.ironsource.sdk.controller;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import java.net.URLDecoder;
import java.util.List;

import app.core.RemoteConfig;
import app.license.PurchaseConsumeCallback;
import billing.ConsumeListener;
import contract.EditUrlView;
import io.reactivex.rxjava3.functions.Consumer;
import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;
import zn.ThinkItem;

/**
 * The licence debug screen's text items (target is the activity): item 3 opens the demo purchase
 * page, item 1 consumes every in-app purchase the store reports, so it can be bought again, and
 * toasts how each ended. Also shows the history matching the typed url on the url edit screen
 * (target is its presenter).
 */
public final class b0_2 implements ThinkItem.ClickListener, Consumer<Object> {
    public final Object target;

    public b0_2(Object target) {
        this.target = target;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        LicenseDebugActivity activity = (LicenseDebugActivity) target;
        if (id == 3) {
            // The demo page takes its product list from the shipped remote-config default.
            activity.startActivity(new Intent(activity, DemoLicenseUpgradeActivity.class).putExtra("sku_config_json",
                    URLDecoder.decode(RemoteConfig.getInstance().getString("PlayIabProductItems", ""))));
        } else if (id == 1) {
            BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases()
                    .setListener((result, purchases) -> { }).build();
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build(), (result, purchases) -> {
                        for (Purchase purchase : purchases) {
                            String skuId = purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0);
                            client.consumeAsync(ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                                    new ConsumeListener(new PurchaseConsumeCallback(activity, skuId), purchase));
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    @Override
    public void accept(Object histories) {
        EditUrlView view = (EditUrlView) ((WebBrowserEditUrlPresenter) target).view;
        if (view != null) {
            view.setHistory((List) histories);
        }
    }
}
