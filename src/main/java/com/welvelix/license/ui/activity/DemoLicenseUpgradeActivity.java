/*
 * Demo upgrade screen that lists SKUs in a RecyclerView and keeps the purchase button and its
 * texts in line with the selected SKU. The presenter drives which panel is visible: loading, price
 * list, or upgraded. showProductItems fills the adapter, preselects the group's recommended entry
 * and updates the buttons. Taps in the list change the selection through the adapter callback, and
 * the buttons update again. The SKU config comes from the "sku_config_json" intent extra, which
 * the base class passes to the presenter.
 */
package com.welvelix.license.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.RecycleBinActionClickListener;

import app.license.NonScrollableLinearLayoutManager;

import itemlistener.PolicyItemClickListener;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import utils.DensityUtils;


import java.util.ArrayList;

import product.ProductSelection;
import product.ProductItem;
import product.ProductItemGroup;

import licenseadapter.SkuAdapter;
import app.recycler.SpacingItemDecoration;

import licensecontract.UpgradeContractPresenter;

import storage.manager.ora.R;

import licensetext.SkuTextFormatter;

import mvp.PresenterBinding;

import logging.Logger;

import navigation.TitleBarBackListener;

/**
 * The annotation names the presenter class to create for this activity.
 */
@PresenterBinding(LicenseUpgradePresenter.class)
public class DemoLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<UpgradeContractPresenter> {
    public static final Logger LOG = new Logger("LicenseUpgradeActivity");
    public TitleBar titleBar;
    public View loadingPriceView;
    public View upgradedView;
    public View priceListView;
    public TextView offerFullTipsView;
    public TextView claimView;
    public Button purchaseButton;

    public SkuAdapter adapter;
    /**
     * The SKU currently chosen. It is set both by showProductItems and by taps in the list, and
     * may be null when the recommended index is out of range.
     */
    public ProductItem selectedSku;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void showUpgraded() {
        // Nulls the list and the selection, so the adapter shows no rows once the license is
        // upgraded.
        adapter.skuList = null;
        adapter.selection = null;
        adapter.notifyDataSetChanged();
        upgradedView.setVisibility(View.VISIBLE);
        claimView.setVisibility(View.GONE);
        loadingPriceView.setVisibility(View.GONE);
        titleBar.setLoading(false);
    }

    @Override
    public final void hideLoadingPrice() {
        loadingPriceView.setVisibility(View.GONE);
    }

    /**
     * Hides every content panel except the loading view while prices are fetched.
     */
    @Override
    public final void showLoading() {
        loadingPriceView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        priceListView.setVisibility(View.GONE);
        claimView.setVisibility(View.GONE);
        titleBar.setLoading(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void showProductItems(ArrayList skus, ProductItemGroup group) {
        loadingPriceView.setVisibility(View.GONE);
        priceListView.setVisibility(View.VISIBLE);
        titleBar.setLoading(true);

        adapter.skuList = skus;
        // Starts the selection at the group's recommended index. It is not checked against the
        // list size here.
        adapter.selection = new ProductSelection(group.recommendedIndex);
        adapter.notifyDataSetChanged();
        ProductSelection selection = adapter.selection;
        int selectedPosition = selection != null ? selection.index : -1;
        ProductItem sku = null;
        // Guards an out-of-range recommendation. For 3 SKUs, index 1 selects the second item;
        // index -1 or 3 leaves sku null, and updateButtons then only logs, so the button texts
        // stay as before.
        if (selectedPosition >= 0 && adapter.skuList != null && adapter.skuList.size() > selectedPosition) {
            sku = (ProductItem) adapter.skuList.get(selectedPosition);
        }
        selectedSku = sku;
        updateButtons(sku);
    }

    @Override
    public final String getSkuConfigJson() {
        return getIntent().getStringExtra("sku_config_json");
    }

    /**
     * Called by the base onCreate before SKUs load. Every view field the presenter callbacks use
     * is assigned here.
     */
    @Override
    public final void setupViews() {
        setContentView(R.layout.activity_demo_license_upgrade);

        TitleBar bar = (TitleBar) findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = bar.getConfigure();
        // Adds a "restore purchased" action to the title bar. Its click is handled by
        // PolicyItemClickListener.
        TitleBar.TitleButton restoreButton = new TitleBar.TitleButton();
        restoreButton.type = 1;
        restoreButton.text = new TitleBar.ButtonText(R.string.btn_restore_purchased);
        restoreButton.clickListener = new PolicyItemClickListener(this);
        bar.titleButtons.add(restoreButton);
        bar.elevation = 0.0F;
        bar.backgroundColor = ContextCompat.getColor(this, R.color.th_content_bg);
        bar.titleTextColor = ContextCompat.getColor(this, R.color.th_text_primary);
        configure.setShowBackButton(true);
        configure.setBackClickListener(new TitleBarBackListener(this, 1));
        // The title bar fields set directly above take effect only after refresh.
        bar.refresh();
        titleBar = bar;
        loadingPriceView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        priceListView = findViewById(R.id.price_list_view);
        // A tap in the list updates both the stored selection and the button texts, the same way
        // showProductItems does.
        adapter = new SkuAdapter(this, item -> {
            selectedSku = item;
            updateButtons(item);
        });
        adapter.setHasStableIds(true);
        ThinkRecyclerView priceList = findViewById(R.id.rv_upgrade_options);
        priceList.setHasFixedSize(true);
        // The list does not scroll itself, and a fixed size is declared so adapter changes don't
        // re-measure the RecyclerView.
        priceList.setLayoutManager(new NonScrollableLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 10 dp converted to pixels for the gap between SKU rows.
        int px = DensityUtils.toPx(10.0F);
        priceList.addItemDecoration(new SpacingItemDecoration(px));
        priceList.setAdapter(adapter);
        offerFullTipsView = findViewById(R.id.tv_offer_full_tips);
        claimView = findViewById(R.id.tv_claim);
        purchaseButton = findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(new MultiActionClickListener(this, 2));
        findViewById(R.id.btn_upgraded).setOnClickListener(new DialogActionClickListener(this, 3));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new RecycleBinActionClickListener(this, 1));
    }

    /**
     * Picks the button label by whether the SKU is a free trial. The discount and footer views are
     * shown only when their formatted text is non-empty, and are hidden otherwise.
     */
    public final void updateButtons(ProductItem sku) {
        if (sku == null) {
            // A null SKU changes nothing on screen; it is only logged.
            LOG.d("updateClaimTv sku == null", null);
        } else {
            purchaseButton.setText(getString(sku.isFreeTrial() ? R.string.try_for_free : R.string.upgrade_to_pro));
            String discountText = SkuTextFormatter.getDiscountText(this, sku);
            if (!TextUtils.isEmpty(discountText)) {
                offerFullTipsView.setVisibility(View.VISIBLE);
                offerFullTipsView.setText(discountText);
            } else {
                offerFullTipsView.setVisibility(View.GONE);
            }
            String footerText = SkuTextFormatter.getFooterText(this, sku);
            if (!TextUtils.isEmpty(footerText)) {
                claimView.setVisibility(View.VISIBLE);
                claimView.setText(footerText);
            } else {
                claimView.setVisibility(View.GONE);
            }
        }
    }
}
