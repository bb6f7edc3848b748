/*
 * Premium upgrade screen that offers a single subscription. getSkuConfigJson supplies the product
 * list from remote config (URL-decoded), or a built-in one-year subscription with a 3-day trial;
 * showProductItems renders the first item's trial and price onto the flashing try button and the
 * claim line. Opening the screen clears the "should_show_suggest_remove_ads" preference, and
 * closing it without premium launches the one-off-sale offer unless
 * "shud_show_suggest_one_off_sale" is false. Both entry and exit run without animation.
 */
package ora.lib.common.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import qx.PremiumChecker;

import product.PriceInfo;
import product.ProductItem;
import product.ProductItemGroup;

import mvp.PresenterBinding;

import clicks.CloseClickListener;
import clicks.TryClickListener;

import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.core.RemoteConfig;

import java.net.URLDecoder;
import java.util.ArrayList;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

import pricing.PriceFormatter;

import storage.manager.ora.R;

import text.StringUtils;

import contract.LicenseUpgradeView;

@PresenterBinding(LicenseUpgradePresenter.class)
public class SuggestUpgradePremiumActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {
    public TextView claimText;
    public FlashButton tryButton;

    /**
     * First product from the latest showProductItems call; stays null until products arrive.
     */
    public ProductItem currentOffer = null;

    @Override
    public final String getSkuConfigJson() {
        String url = RemoteConfig.getInstance().getString("PlayIabPromotionProductItems", null);
        String jsonValue;
        // A null or empty remote value falls back to the built-in JSON, which recommends the same
        // item it lists.
        if (TextUtils.isEmpty(url)) {
            jsonValue = "{\n"
                    + "  \"iab_product_items\": [\n"
                    + "    {\n"
                    + "      \"iab_item_type\": \"subs\",\n"
                    + "      \"product_item_id\": \"subs.vip.1y.01\",\n"
                    + "      \"subscription_period\": \"1y\",\n"
                    + "      \"support_free_trial\": true,\n"
                    + "      \"free_trial_days\": 3\n"
                    + "    }\n"
                    + "  ],\n"
                    + "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n"
                    + "}";
        } else {
            // The remote value is stored URL-encoded, so it is decoded before being used as JSON;
            // this one-argument decode uses the platform default charset.
            jsonValue = URLDecoder.decode(url); //需要解码
        }
        return jsonValue;
    }

    /**
     * Left empty, like showLoading, so the base class's loading callbacks change nothing on this
     * screen.
     */
    @Override
    public final void hideLoadingPrice() {
    }

    @Override
    public final void finish() {
        super.finish();
        // Placed after super.finish() so the exit plays no animation, matching the entry in
        // onCreate.
        overridePendingTransition(0, 0);

        if (!PremiumChecker.isPro()) {
            SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            // A missing preferences object counts as true, so the sale is offered by default.
            boolean shouldShowOneOffSale = preferences == null || preferences.getBoolean("shud_show_suggest_one_off_sale", true);

            if (shouldShowOneOffSale) {
                SuggestOneSaleActivity.start(this);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate so the entrance plays no animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // apply() writes asynchronously, so onCreate does not wait on disk.
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null) {
            editor.putBoolean("should_show_suggest_remove_ads", false);
            editor.apply();
        }
    }

    @Override
    public final void setupViews() {
        setContentView(R.layout.activity_suggest_upgrade_premium);

        TextView textView = findViewById(R.id.tv_desc);
        textView.setText(Html.fromHtml(getString(R.string.desc_start_premium_features)));

        tryButton = findViewById(R.id.btn_try);
        View closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseClickListener(this, 1));
        tryButton.setFlashEnabled(true);
        tryButton.setOnClickListener(new TryClickListener(this, 1));
        claimText = findViewById(R.id.tv_claim);
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final String getPurchaseScene() {
        return "SuggestUpgradePremium";
    }

    @Override
    public final void showProductItems(ArrayList items, ProductItemGroup group) {
        // An empty list leaves the button and the claim text as they were.
        if (items.isEmpty()) {
            return;
        }

        currentOffer = (ProductItem) items.get(0);

        if (currentOffer != null) {
            PriceInfo priceInfo = currentOffer.getPriceInfo();
            int trialDays = currentOffer.getTrialDays();
            // Only a positive trial length rewrites the button; otherwise it keeps its current
            // text.
            if (trialDays > 0) {
                String trialText = getString(R.string.days_trial, trialDays);
                // The button text is the trial label, a newline, then the formatted price line;
                // the spans below index into exactly this string.
                String desc = StringUtils.join(trialText, "\n", getString(R.string.desc_price_trail, PriceFormatter.format(this, currentOffer.getCurrencyInfo(), priceInfo.price)));
                tryButton.setText(desc);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tryButton.getText().toString());
                // With a 9-char trial label and a 30-char desc, chars 0 to 9 get 16 sp bold, and
                // chars 9 to 30 (newline included) get 11 sp in translucent white.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, trialText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), trialText.length(), desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, trialText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // #CCFFFFFF is white at alpha 0xCC, i.e. 204 of 255, about 80 percent opacity.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#CCFFFFFF")), trialText.length(), desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tryButton.setText(spannableStringBuilder);
            }
        } else {
            // Reached only when the list's first item is null.
            tryButton.setText(R.string.upgrade_now);
        }

        // Runs even with a null offer; an empty claim hides the line but keeps its space, because
        // INVISIBLE still takes part in layout.
        String desc = PriceFormatter.getClaimText(this, currentOffer);
        if (!TextUtils.isEmpty(desc)) {
            claimText.setVisibility(View.VISIBLE);
            claimText.setText(desc);
        } else {
            claimText.setVisibility(View.INVISIBLE);
        }
    }
}
