/*
 * Runs a remove-ads purchase screen on the license-upgrade base activity, offering one
 * subscription whose button shows the post-trial price and the trial length. Opening it clears
 * should_show_suggest_remove_ads. Finishing it starts SuggestOneSaleActivity for users who are not
 * premium, while the one-off-sale flag is still set. Product JSON comes from remote config, with a
 * built-in trial-subscription default, and only the first delivered product is displayed.
 */
package ora.lib.main.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import qx.PremiumChecker;

import product.CurrencyInfo;
import product.PriceInfo;
import product.ProductItem;
import product.ProductItemGroup;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.net.URLDecoder;
import java.util.ArrayList;

import licensecontract.UpgradeContractPresenter;

import mvp.PresenterBinding;

import pricing.PriceFormatter;

import app.core.RemoteConfig;

import storage.manager.ora.R;

import app.listener2.ActionClickListener;
import app.listener2.SuggestRemoveAdsClickListener;

@PresenterBinding(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends BaseLicenseUpgradeActivity<UpgradeContractPresenter> {
    public static final int DEFAULT_VALUE = 0;
    public Button tryButton;
    public TextView claimText;
    public ProductItem selectedProduct = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Mode 0 is Context.MODE_PRIVATE; the flag is set false as soon as the screen opens.
        SharedPreferences sharedPrefs = this.getSharedPreferences("main", 0);
        SharedPreferences.Editor editor = null;
        if (sharedPrefs == null) {
            editor =  null;
        } else {
            editor = sharedPrefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("should_show_suggest_remove_ads", false);
            editor.apply();
        }
    }

    @Override
    public final void setupViews() {
        setContentView(R.layout.activity_suggest_remove_ads);
        ((TextView)findViewById(R.id.tv_desc)).setText((Html.fromHtml(this.getString(R.string.desc_start_free_trial_no_color))));
        tryButton = findViewById(R.id.btn_try);
        ((ImageView)findViewById(io.bidmachine.R.id.iv_close)).setOnClickListener(new ActionClickListener(this, 0));
        tryButton.setOnClickListener(new SuggestRemoveAdsClickListener(this));
        this.claimText = findViewById(R.id.tv_claim);
    }

    @Override
    public final String getSkuConfigJson() {
        String productJson = RemoteConfig.getInstance().getString("PlayIabPromotionProductItems", null);
        if (TextUtils.isEmpty(productJson)) {
            // A missing or empty remote value falls back to one yearly subscription with a 3-day
            // free trial; a remote value is URL-decoded first.
            String defaultJson = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.01\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": true,\n" +
                    "      \"free_trial_days\": 3\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n" +
                    "}";
            productJson = defaultJson;
        } else {
            productJson = URLDecoder.decode(productJson);
        }
        return productJson;
    }

    @Override
    public final String getPurchaseScene() {
        return "SuggestRemoveAds";
    }

    @Override
    public final void showProductItems(ArrayList products, ProductItemGroup group) {
        // With an empty list, the button text and the claim stay as they were.
        if (products.isEmpty()) {
            return;
        }
        this.selectedProduct = (ProductItem)products.get(0);
        ProductItem selectedproduct = this.selectedProduct;
        // The trial label needs both isTrial and a positive day count. Trial support with
        // zero days leaves the button text unchanged; no trial shows try_for_free.
        if (selectedproduct != null && selectedproduct.isTrial()) {
            PriceInfo priceInfo = this.selectedProduct.getPriceInfo();
            CurrencyInfo currency = this.selectedProduct.getCurrencyInfo();
            int days = this.selectedProduct.getFreeTrialDays();
            if (days > 0) {
                String dayString = this.getString(R.string.days_trial, new Object[]{Integer.valueOf(days)});
                String priceString = PriceFormatter.format(this, currency, priceInfo.price);
                String suffix = this.getString(R.string.after_trial, new Object[]{priceString});
                // The price line comes first and the trial line second, joined by a newline; the
                // spans below are indexed from suffix.length().
                String text = suffix + "\n" + dayString;
                this.tryButton.setText((CharSequence)text);
                // Rebuilt from the button's current text, which is the same string as text, so the
                // indices match.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(this.tryButton.getText().toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getColor(io.bidmachine.R.color.white));
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 18 is SPAN_INCLUSIVE_INCLUSIVE. With a
                // 20-character suffix and a 7-character day string, text is 28 long. Range 0 to 20
                // is 16dp and bold (StyleSpan 1 is BOLD); range 20 to 28, the newline plus the
                // trial line, is 11dp and white.
                spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, suffix.length(), 33);
                spannableString.setSpan(new AbsoluteSizeSpan(11, true), suffix.length(), text.length(), 33);
                spannableString.setSpan(foregroundColorSpan, suffix.length(), text.length(), 18);
                spannableString.setSpan(new StyleSpan(1), 0, suffix.length(), 33);
                this.tryButton.setText(spannableString);
            }
        } else {
            this.tryButton.setText(R.string.try_for_free);
        }
        // The claim is fetched whether or not the product has a trial; an empty claim becomes
        // INVISIBLE.
        String claim = PriceFormatter.getClaimText(this, this.selectedProduct);
        if (!TextUtils.isEmpty(claim)) {
            this.claimText.setVisibility(0);
            this.claimText.setText(claim);
        } else {
            this.claimText.setVisibility(4);
        }
    }

    /**
     * No views change while prices load on this screen.
     */
    @Override
    public final void showLoading() {

    }

    /**
     * Nothing to restore, since showLoading changes nothing.
     */
    @Override
    public final void hideLoadingPrice() {

    }

    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
        // super.finish runs first and the closing animation is cleared. If the user is not premium
        // and shud_show_suggest_one_off_sale is true, the one-time offer starts; true is also the
        // result when preferences are null or the key is unset. That activity writes the flag
        // false in onCreate, so later finishes here skip it.
        if (!PremiumChecker.isPremium()) {
            SharedPreferences sharedPrefs = this.getSharedPreferences("main", 0);
            boolean shouldShow = true;
            if (sharedPrefs != null) {
                shouldShow = sharedPrefs.getBoolean("shud_show_suggest_one_off_sale", shouldShow);
            } 
            if (shouldShow) {
                SuggestOneSaleActivity.start(this);
            }
        }
    }

}
