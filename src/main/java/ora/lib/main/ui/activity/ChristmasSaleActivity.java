package ora.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.ui.callback.NavigationClickListener;
import app.ui.callback.ThemedActivityClickListener;

import app.core.RemoteConfig;

import handlers.WindowInsetsListener;

import strings.StringUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import utils.DateUtils2;

import product.CurrencyInfo;
import product.PriceInfo;
import product.ProductItem;
import product.ProductItemGroup;

import dialogs.ChristmasSaleDialogClickListener;

import contract.LicenseUpgradeView;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import storage.manager.ora.R;

import pricing.PriceFormatter;

import mvp.PresenterBinding;

@PresenterBinding(LicenseUpgradePresenter.class)
public class ChristmasSaleActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {
    public static final int defaultValue = 0;
    public TextView priceText;
    public TextView discountText;
    public TextView originalPriceText;
    public ImageView closeButton;
    public FlashButton tryButton;
    public View discountNumberLayout;
    public TextView claimText;
    public View loadingPriceView;

    /**
     * Opens the sale screen. The boolean is stored as "intent_key_jump_from_notification", and
     * onCreate reads it to decide whether to record the show time.
     */
    public static void start(Context context, boolean z) {
        Intent intent = new Intent(context, ChristmasSaleActivity.class);
        intent.putExtra("intent_key_jump_from_notification", z);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
        // (268435456). An Activity context already has a task, so the flag is added only when the
        // context is not one.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    @Override
    public final void showLoading() {
        // The discount row is removed entirely (GONE), but both prices stay INVISIBLE so their
        // space is kept while the loading view is shown.
        this.discountNumberLayout.setVisibility(8);
        this.priceText.setVisibility(4);
        this.originalPriceText.setVisibility(4);
        this.loadingPriceView.setVisibility(0);
    }

    public ProductItem selectedItem = null;

    @Override
    public final void showProductItems(ArrayList arrayList, ProductItemGroup productSelection) {
        if (!arrayList.isEmpty()) {
            this.selectedItem = (ProductItem) arrayList.get(productSelection.recommendedIndex);
            PriceInfo priceInfo = this.selectedItem.getPriceInfo();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            CurrencyInfo currencyInfo = this.selectedItem.getCurrencyInfo();
            this.priceText.setText(PriceFormatter.format(this, currencyInfo, priceInfo.price));
            ProductItem productItem = this.selectedItem;
            double d = productItem.discountRate;
            // Items without their own discount are shown with a 20% discount
            if (!productItem.hasDiscount()) {
                // This is the float 0.2f widened to double, so the fallback rate is slightly above
                // 0.2.
                d = 0.20000000298023224d;
            }
            // The rate is truncated, not rounded. For example, 0.2000000003 × 100 gives "-20%".
            this.discountText.setText("-" + ((int) (100.0d * d)) + "%");
            // The struck-through original price is rebuilt from the base price. For example, 7.99
            // / (1 − 0.2) = 9.9875, which is formatted as "9.99".
            this.originalPriceText.setText(PriceFormatter.format(this, currencyInfo, priceInfo.getCurrencySymbol() + decimalFormat.format(priceInfo.basePrice / (1.0d - d))));
            ProductItem productItem2 = this.selectedItem;
            if (productItem2 == null || !productItem2.isTrial()) {
                this.tryButton.setText(getString(R.string.upgrade_now));
            } else {
                int trialDays = this.selectedItem.getTrialDays();
                if (trialDays > 0) {
                    String string = getString(R.string.days_trial, Integer.valueOf(trialDays));
                    String join = StringUtils.concat(string, "\n", getString(R.string.desc_price_trail, PriceFormatter.format(this, currencyInfo, priceInfo.price)));
                    this.tryButton.setText(join);
                    // The spans use offsets into join, so the button text must be exactly join
                    // when it is read back here.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.tryButton.getText().toString());
                    // The first line (the trial days) is 18sp and bold, and the price line is
                    // 10sp. Flag 33 is SPAN_INCLUSIVE_EXCLUSIVE.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, string.length(), 33);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), string.length(), join.length(), 33);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 33);
                    this.tryButton.setText(spannableStringBuilder);
                }
            }
            String claimText2 = PriceFormatter.getClaimText(this, this.selectedItem);
            if (TextUtils.isEmpty(claimText2)) {
                // INVISIBLE rather than GONE keeps the layout from shifting. The early return
                // skips setting any text.
                this.claimText.setVisibility(4);
                return;
            }
            this.claimText.setVisibility(0);
            this.claimText.setText(claimText2);
        }
    }

    /**
     * Shown on back press. "Not now" only closes the dialog and keeps the user on the sale screen,
     * while the negative button goes through ChristmasSaleDialogClickListener.
     */
    public static class ExitDiscountDialogFragment extends ThinkDialogFragment.HostedDialogFragment<ChristmasSaleActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_exit_christmas_discount);
            builder.setMessage(R.string.dialog_msg_exit_christmas_discount);
            builder.setPositiveButton(R.string.not_now, null, true);
            builder.setNegativeButton(R.string.give_up, new ChristmasSaleDialogClickListener(this, 1));
            return builder.create();
        }

        @Override
        public final void onStart() {
            // AlertDialog buttons exist only after show(), which runs inside super.onStart(). The
            // recolouring must therefore come after this call.
            super.onStart();
            Context context = getContext();
            if (context != null) {
                Objects.requireNonNull((AlertDialog) getDialog());
                ((AlertDialog) getDialog()).getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }

    @Override
    public final String getPurchaseScene() {
        return "ChristmasSale";
    }

    public final int getPromotionType() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DateUtils2.setLightStatusBar(getWindow(), false);
        // While this callback is registered, back never finishes the activity directly; it always
        // asks through the exit dialog first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                new ExitDiscountDialogFragment().showDialog(ChristmasSaleActivity.this, "ConfirmExitDiscountDialogFragment");
            }
        });
        Intent intent = getIntent();
        // Opens from a notification do not update the last-show time. A missing intent also skips
        // the update.
        if (intent != null && !intent.getBooleanExtra("intent_key_jump_from_notification", false)) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("main", 0);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putLong("last_show_christmas_sale_time", currentTimeMillis);
                edit.apply();
            }
        }
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // The layout top margin is read here once, before any insets arrive, and handed to the
        // insets listener.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.closeButton.getLayoutParams();
        int topMargin = layoutParams.topMargin;
        View decorView = getWindow().getDecorView();
        WindowInsetsListener insetsListener = new WindowInsetsListener(this, layoutParams, topMargin);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
    }

    @Override
    public final String getSkuConfigJson() {
        String string = RemoteConfig.getInstance().getString("PlayIabChristmasProductItems", null);
        // A missing or empty remote value falls back to a built-in single yearly subscription. A
        // remote value is expected to be URL-encoded JSON.
        return TextUtils.isEmpty(string) ? "{\n  \"iab_product_items\": [\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1y.04\",\n      \"subscription_period\": \"1y\"\n    }\n  ],\n  \"recommended_iab_item_id\": \"subs.vip.1y.04\"\n}" : URLDecoder.decode(string);
    }

    @Override
    public final void setupViews() {
        setContentView(R.layout.activity_christmas_sale);
        this.discountNumberLayout = findViewById(R.id.ll_discount_number);
        this.priceText = (TextView) findViewById(R.id.tv_price);
        this.discountText = (TextView) findViewById(R.id.tv_discount);
        this.originalPriceText = (TextView) findViewById(R.id.tv_original_price);
        // Paint flag 16 is STRIKE_THRU_TEXT_FLAG, used to cross out the original price.
        this.originalPriceText.getPaint().setFlags(this.originalPriceText.getPaint().getFlags() | 16);
        this.claimText = (TextView) findViewById(R.id.tv_claim);
        this.closeButton = (ImageView) findViewById(io.bidmachine.R.id.iv_close);
        this.closeButton.setOnClickListener(new ThemedActivityClickListener(this, 2));
        this.tryButton = (FlashButton) findViewById(R.id.btn_try);
        this.tryButton.setFlashEnabled(true);
        this.tryButton.setOnClickListener(new NavigationClickListener(this, 4));
        this.loadingPriceView = findViewById(R.id.v_loading_price);
    }

    @Override
    public final void hideLoadingPrice() {
        // This mirrors showLoading: it restores the discount row and the prices and removes the
        // loading view.
        this.discountNumberLayout.setVisibility(0);
        this.priceText.setVisibility(0);
        this.originalPriceText.setVisibility(0);
        this.loadingPriceView.setVisibility(8);
    }
}
