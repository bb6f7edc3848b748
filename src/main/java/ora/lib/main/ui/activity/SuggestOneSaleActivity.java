/*
 * Runs a one-time-offer purchase screen on the license-upgrade base activity. It supplies the
 * remote-config key and the default product JSON, lays out price and discount views, and fills
 * them from the first product the presenter delivers. Opening it clears the
 * shud_show_suggest_one_off_sale flag, which SuggestRemoveAdsActivity checks before launching it.
 * Open and close animations are suppressed, back presses are swallowed, and a nested dialog asks
 * whether to give up the offer. Views are bound in setupViews, so the loading, price and inset
 * code depends on that having run first.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import androidx.core.content.ContextCompat;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import product.CurrencyInfo;
import product.PriceInfo;
import product.ProductItem;
import product.ProductItemGroup;

import licensecontract.UpgradeContractPresenter;

import mvp.PresenterBinding;

import pricing.PriceFormatter;

import app.core.RemoteConfig;

import storage.manager.ora.R;

import titlebar.TitleBarBackListener;

import app.listener2.FinishActivityClickListener;
import app.listener2.WindowInsetsListener;

import androidx.core.view.ViewCompat;

@PresenterBinding(LicenseUpgradePresenter.class)
public class SuggestOneSaleActivity extends BaseLicenseUpgradeActivity<UpgradeContractPresenter> {
    public static final int DEFAULT_VALUE = 0;

    public ImageView closeButton;
    public View loadingPriceView;
    public View discountNumberLayout;
    public TextView discountText;
    public FlashButton tryButton;
    public TextView claimText;
    public TextView priceText;
    public TextView originalPriceText;
    public ProductItem selectedProduct = null;

    /**
     * Overriding the transition before super.onCreate removes the opening animation. The flag is
     * written false at once, so SuggestRemoveAdsActivity.finish no longer starts this screen;
     * apply writes asynchronously.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPrefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPrefs == null) {
            editor = null;
        } else {
            editor = sharedPrefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("shud_show_suggest_one_off_sale", false);
            editor.apply();
        }
        // Back presses are swallowed for the life of the activity, so the back gesture alone never
        // closes the offer.
        this.getOnBackPressedDispatcher().addCallback(this, new OneSaleBackCallback(true));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The close button's top margin is captured here and passed, with the same params object,
        // to WindowInsetsListener, which is installed on the root view v_root.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.closeButton.getLayoutParams();
        int topMargin = params.topMargin;
        WindowInsetsListener listener = new WindowInsetsListener(this, params, topMargin);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.v_root), listener);
    }

    public final int getSceneType() {
        return 0;
    }

    @Override
    public final void setupViews() {
        // Sets the layout and binds every view field; closeButton, tryButton and the price views
        // stay null until this runs.
        setContentView(R.layout.activity_suggest_one_sale);
        this.discountText = findViewById(R.id.tv_discount);
        this.tryButton = findViewById(R.id.btn_try);
        this.discountNumberLayout = findViewById(R.id.ll_discount_number);
        this.loadingPriceView = findViewById(R.id.v_loading_price);
        this.closeButton = findViewById(io.bidmachine.R.id.iv_close);
        this.closeButton.setOnClickListener(new scan.ScanStartClickListener(this, 2));
        this.tryButton.setFlashEnabled(true);
        this.tryButton.setOnClickListener(new TitleBarBackListener(this, 1));
        this.claimText = findViewById(R.id.tv_claim);
        this.priceText = findViewById(R.id.tv_price);
        this.originalPriceText = findViewById(R.id.tv_original_price);
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is added to the existing paint flags.
        this.originalPriceText.getPaint().setFlags(this.originalPriceText.getPaint().getFlags() | 16);
    }

    /**
     * A missing or empty remote value falls back to one yearly subscription with no free trial and
     * a discount_percent of 0.75. A remote value is first URL-decoded with the platform default
     * charset.
     */
    @Override
    public final String getSkuConfigJson() {
        String productJson = RemoteConfig.getInstance().getString("PlayIabOneSaleProductItems", null);
        if (TextUtils.isEmpty(productJson)) {
            String defaultJson = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.05\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": false,\n" +
                    "      \"discount_percent\": 0.75\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.05\"\n" +
                    "}";
            productJson = defaultJson;
        } else {
            productJson = URLDecoder.decode(productJson);
        }
        return productJson;
    }

    @Override
    public final String getPurchaseScene() {
        return "SuggestOneSale";
    }

    @Override
    public final void showLoading() {
        // 8 is GONE and 4 is INVISIBLE, so the discount block drops out of the layout while the
        // price texts keep their space. The loading view (0, VISIBLE) shows in their place.
        this.discountNumberLayout.setVisibility(8);
        this.priceText.setVisibility(4);
        this.originalPriceText.setVisibility(4);
        this.loadingPriceView.setVisibility(0);
    }

    @Override
    public final void hideLoadingPrice() {
        // Exact reverse of showLoading.
        this.discountNumberLayout.setVisibility(0);
        this.priceText.setVisibility(0);
        this.originalPriceText.setVisibility(0);
        this.loadingPriceView.setVisibility(8);
    }

    @Override
    public final void showProductItems(ArrayList products, ProductItemGroup group) {
        // The try button is shown even when the list is empty; in that case the price texts keep
        // whatever they last showed.
        this.tryButton.setVisibility(0);
        if (!products.isEmpty()) {
            // Only the first product is used. It becomes selectedProduct, and a null entry leaves
            // the views untouched.
            ProductItem product = (ProductItem)products.get(0);
            this.selectedProduct = product;
            if (product != null) {
                PriceInfo priceInfo = this.selectedProduct.getPriceInfo();
                CurrencyInfo currency = this.selectedProduct.getCurrencyInfo();
                // Two fixed decimals for the rebuilt original price, such as 39.96.
                DecimalFormat resourcesString = new DecimalFormat("0.00");
                String resourcesPrice = PriceFormatter.format(this, currency, priceInfo.price);
                this.priceText.setText(resourcesPrice);
                ProductItem selectedproduct = this.selectedProduct;
                double firstPartAfterPriceText = selectedproduct.discountRate;
                if (!selectedproduct.hasDiscount()) {
                    // Fallback discount shown when the product defines none
                    firstPartAfterPriceText = 0.20000000298023224;
                }
                // The percent is truncated to int, so 0.75 gives -75. The fallback is 0.2 held as
                // a float and widened to double (0.2000000029...), and truncation still gives -20.
                this.discountText.setText("-" + (int)(firstPartAfterPriceText * 100.0));
                // Recovers the pre-discount price: a base price of 9.99 at 0.75 gives 9.99 / 0.25
                // = 39.96; at the 0.2 fallback, 8.00 gives 10.00.
                double originalPriceValue = priceInfo.basePrice / (1.0 - firstPartAfterPriceText);
                // Built from the price's currency symbol plus the two-decimal number, then passed
                // through PriceFormatter with the product currency.
                String originalPriceString = priceInfo.getCurrencySymbol() + resourcesString.format(originalPriceValue);
                String originalPrice = PriceFormatter.format(this, currency, originalPriceString);
                this.originalPriceText.setText(originalPrice);
                String claim = PriceFormatter.getClaimText(this, this.selectedProduct);
                // An empty claim hides its text with INVISIBLE, so the layout does not shift.
                if (!TextUtils.isEmpty(claim)) {
                    this.claimText.setVisibility(0);
                    this.claimText.setText(claim);
                } else {
                    this.claimText.setVisibility(4);
                }
            }
        }
    }

    /**
     * Clearing the transition after super.finish drops the closing animation.
     */
    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Exit confirmation: the continue button has no listener, and the give-up button runs
     * FinishActivityClickListener with this fragment.
     */
    public static class ExitOneSaleDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SuggestOneSaleActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.dialog_title_exit_one_time_offer);
            builder.setMessage(R.string.dialog_msg_exit_one_time_offer);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.give_up, new FinishActivityClickListener(this));
            return builder.create();
        }

        /**
         * The AlertDialog and its buttons exist once super.onStart has run. -2 is
         * DialogInterface.BUTTON_NEGATIVE, so the give-up button is tinted gray. The null-context
         * check skips this when the fragment is detached.
         */
        @Override
        public void onStart() {
            super.onStart();
            Context context = this.getContext();
            if (context != null) {
                AlertDialog dialog = (AlertDialog)this.getDialog();
                Button button = dialog.getButton(-2);
                int color = ContextCompat.getColor(context, R.color.th_text_gray);
                button.setTextColor(color);
            }
        }
    }

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start an
     * activity. When the caller is an Activity, its transition is set to none instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SuggestOneSaleActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        } else {
            ((Activity)context).overridePendingTransition(0, 0);
        }

        context.startActivity(intent);
    }
}
