/*
 * Premium upgrade screen built on a base license-upgrade activity with a bound presenter. It
 * supplies the product configuration through getSkuConfigJson, builds its views in setupViews, and
 * exposes view callbacks that switch between the loading, already-upgraded and product-options
 * panes. When products arrive, the group's recommended item is preselected and fills the purchase
 * button, details text and claim text. Back presses ask non-premium users to confirm leaving.
 * After finish, those users may be sent on to a one-off sale screen depending on a stored
 * preference.
 */
package ora.lib.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import activityresult.ActivityResultListener;

import qx.PremiumChecker;

import app.ui.listener3.ExitClickListener;
import app.ui.listener3.ViewClickListener;

import app.ui.callback.ItemActionClickListener;
import app.ui.callback.MultiActionClickListener;
import app.ui.callback.UpgradeDialogButtonListener;

import com.applovin.impl.pb;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import compat.ColorCompat;

import decoration.SpaceItemDecoration;

import utils.DensityUtils;

import java.net.URLDecoder;
import java.util.ArrayList;

import contract.LicenseUpgradeView;

import logging.Logger;

import mainlistener.ColumnLayoutManager;

import mvp.PresenterBinding;

import priceformat.PriceFormatter;

import product.ProductItem;
import product.ProductItemGroup;

import app.core.RemoteConfig;

import storage.manager.ora.R;

import upgradeadapter.UpgradeOptionsAdapter;

@PresenterBinding(LicenseUpgradePresenter.class)
public class AppLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> implements ActivityResultListener {
    public static final Logger LOG = new Logger("AppLicenseUpgradeActivity");

    public TitleBar titleBar;
    public View upgradeOptionsView;
    public View loadingPriceView;
    public View upgradedView;
    public TextView claimTextView;
    public ThinkRecyclerView upgradeOptionsRecyclerView;
    public TextView detailsTextView;
    public FlashButton purchaseButton;

    /**
     * Holds the product list, the group and the selected position; showProductItems overwrites all
     * three directly.
     */
    public UpgradeOptionsAdapter adapter;
    /**
     * The item whose price texts are shown; null until products arrive, or when the recommended
     * index is out of range.
     */
    public ProductItem selectedItem;

    /**
     * Exit confirmation: "continue" closes the dialog with no listener, while the abort button is
     * handled by UpgradeDialogButtonListener.
     */
    public static class ConfirmExitDialogFragment extends c_2.c_3<AppLicenseUpgradeActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.g(R.string.title_confirm_exit_license_upgrade);
            builder.c(R.string.msg_confirm_exit_license_upgrade);
            builder.e(R.string.th_continue, null, true);
            builder.d(R.string.abort_confirm_exit_license_upgrade, new UpgradeDialogButtonListener(this, 1));
            return builder.a();
        }

    }

    /**
     * The purchase scene travels in the "purchase_scene" extra.
     */
    public static void start(Context context, String purchaseScene) {
        Intent intent = new Intent(context, AppLicenseUpgradeActivity.class);
        intent.putExtra("purchase_scene", purchaseScene);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the sale screen opens as this one closes; premium users skip
        // it entirely.
        if (!PremiumChecker.isPro()) {
            SharedPreferences preferences = getSharedPreferences("main", 0);
            // A null preferences object or a missing "shud_show_suggest_one_off_sale" key both
            // count as true, so the sale screen shows unless that flag was stored as false.
            boolean showSuggestOneOffSale = preferences == null || preferences.getBoolean("shud_show_suggest_one_off_sale", true);
            if (showSuggestOneOffSale) {
                SuggestOneSaleActivity.start(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Premium users leave at once; everyone else gets the confirmation dialog under a fixed
        // tag.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                boolean isPro = PremiumChecker.isPro();
                if (isPro) {
                    AppLicenseUpgradeActivity.this.finish();
                } else {
                    new ConfirmExitDialogFragment().v(AppLicenseUpgradeActivity.this, "ConfirmExitLicenseUpgradeDialogFragment");
                }
            }
        });
    }

    public int p4() {
        return 15;
    }

    @Override
    public String getSkuConfigJson() {
        // The remote "PlayIabProductItems" value is preferred; a null or empty value falls back to
        // the built-in JSON below.
        String json = RemoteConfig.getInstance().getString("PlayIabProductItems", null);
        if (TextUtils.isEmpty(json)) {
            // The fallback defines four products: monthly, three-month and yearly subscriptions,
            // plus one lifetime in-app item. The yearly plan offers a 3-day free trial and is the
            // recommended item.
            json = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1m.01\",\n" +
                    "      \"subscription_period\": \"1m\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.3m.01\",\n" +
                    "      \"subscription_period\": \"3m\",\n" +
                    "      \"discount_percent\": 0.35\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.01\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": true,\n" +
                    "      \"free_trial_days\": 3,\n" +
                    "      \"discount_percent\": 0.7\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"iap\",\n" +
                    "      \"product_item_id\": \"iap.vip.lifetime.01\",\n" +
                    "      \"discount_percent\": 0.75\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n" +
                    "}";
        } else {
            // Only the remote value is URL-decoded, so it must be stored URL-encoded; a literal
            // '+' in it would turn into a space.
            json = URLDecoder.decode(json);
        }
        return json;
    }

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_upgrade_license);

        TitleBar titleBar = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar));
        TitleBar.Configure configure = titleBar.getConfigure();
        // Adds a text button for restoring purchases to the title bar's button list; the bar is
        // also made transparent, flat and given a black title.
        TitleBar.TitleButton customView = new TitleBar.TitleButton();
        customView.type = 1;
        customView.text = new TitleBar.ButtonText(R.string.btn_restore_purchased);
        customView.clickListener = new com.applovin.impl.sdk.ad.k(this);
        titleBar.titleButtons.add(customView);
        titleBar.elevation = 0.0F;
        titleBar.backgroundColor = ColorCompat.getColor(this, R.color.transparent);
        configure.b(true);
        titleBar.titleTextColor = ColorCompat.getColor(titleBar.getContext(), io.bidmachine.R.color.black);
        configure.f(new ExitClickListener(this, 2));
        titleBar.b();
        this.titleBar = titleBar;
        upgradeOptionsView = findViewById(R.id.ll_upgrade_options);
        loadingPriceView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        claimTextView = findViewById(R.id.tv_claim);
        upgradeOptionsRecyclerView = findViewById(R.id.rv_upgrade_options);
        detailsTextView = findViewById(R.id.tv_details);
        purchaseButton = findViewById(R.id.btn_purchase);

        // The RecyclerView may skip re-measuring itself when the adapter's contents change.
        upgradeOptionsRecyclerView.setHasFixedSize(true);
        findViewById(R.id.btn_upgraded).setOnClickListener(new ViewClickListener(this, 1));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new MultiActionClickListener(this, 2));
        ColumnLayoutManager manager = new ColumnLayoutManager(this, 1, false);
        upgradeOptionsRecyclerView.setLayoutManager(manager);
        // 8 dp of spacing between options, converted to pixels for the current screen density.
        int spaceSize = DensityUtils.dpToPx(8);
        upgradeOptionsRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceSize));
        adapter = new UpgradeOptionsAdapter(this, new pb(this, 4));
        // Stable ids let the RecyclerView keep row views across notifyDataSetChanged; this needs a
        // distinct id per product.
        adapter.setHasStableIds(true);
        upgradeOptionsRecyclerView.setAdapter(adapter);
        purchaseButton.setFlashEnabled(true);
        purchaseButton.setOnClickListener(new ItemActionClickListener(this, 3));
    }

    /**
     * Shows the price spinner and hides the upgraded pane and the claim text until products or the
     * upgraded state arrive.
     */
    @Override
    public void showLoading() {
        loadingPriceView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        claimTextView.setVisibility(View.GONE);
        titleBar.j(true);
    }

    @Override
    public void hideLoadingPrice() {
        loadingPriceView.setVisibility(View.GONE);
    }

    /**
     * Once upgraded, the purchase options are hidden and only the upgraded pane stays visible.
     */
    @Override
    public void showUpgraded() {
        loadingPriceView.setVisibility(View.GONE);
        upgradedView.setVisibility(View.VISIBLE);
        upgradeOptionsView.setVisibility(View.GONE);
        titleBar.j(false);
    }

    /**
     * Replaces the adapter's data wholesale, which is why the full notifyDataSetChanged (and the
     * lint suppression) is used.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showProductItems(ArrayList items, ProductItemGroup productItemGroup) {
        loadingPriceView.setVisibility(View.GONE);
        upgradeOptionsView.setVisibility(View.VISIBLE);
        adapter.productItems = items;
        adapter.productItemGroup = productItemGroup;
        adapter.selectedPosition = productItemGroup.recommendedIndex;
        adapter.notifyDataSetChanged();
        // Preselect the group's recommended item
        ProductItem selectedItem = null;
        ProductItemGroup group = adapter.productItemGroup;
        // With 3 items, recommendedIndex 2 selects the third item; an index of 3 or -1 leaves
        // selectedItem null. In that case both update methods return early and the button and
        // texts keep their previous content.
        int index = group != null ? group.recommendedIndex : -1;
        if (index >= 0 && adapter.productItems != null && adapter.productItems.size() > index) {
            selectedItem = (ProductItem) adapter.productItems.get(index);
        }
        this.selectedItem = selectedItem;
        updatePriceText(selectedItem);
        updateClaimText(selectedItem);
    }

    /**
     * Uses INVISIBLE rather than GONE when the claim text is empty, so the view keeps its space in
     * the layout.
     */
    public void updateClaimText(ProductItem item) {
        if (item == null) {
            return;
        }

        String text = PriceFormatter.getClaimText(this, item);
        if (!TextUtils.isEmpty(text)) {
            claimTextView.setVisibility(View.VISIBLE);
            claimTextView.setText(text);
        } else {
            claimTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void updatePriceText(ProductItem item) {
        if (item == null) {
            return;
        }

        String buttonText;
        boolean isFreeTrial = item.isFreeTrial();
        // A free-trial item shows its day count on the button, e.g. 3 for the yearly fallback
        // plan; any other item shows the generic upgrade label.
        if (isFreeTrial) {
            int trialDays = item.getFreeTrialDays();
            buttonText = getString(R.string.days_trial, trialDays);
        } else {
            buttonText = getString(R.string.upgrade_to_pro);
        }
        purchaseButton.setText(buttonText);

        // The details line follows the same rule as the claim text: it is hidden but keeps its
        // space when empty.
        String text = PriceFormatter.getDetailsText(this, item);
        if (!TextUtils.isEmpty(text)) {
            detailsTextView.setVisibility(View.VISIBLE);
            detailsTextView.setText(text);
        } else {
            detailsTextView.setVisibility(View.INVISIBLE);
        }
    }

}
