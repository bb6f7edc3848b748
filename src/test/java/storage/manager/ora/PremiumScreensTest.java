package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.main.ui.activity.SuggestOneSaleActivity;
import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;
import qx.PremiumChecker;

/** The premium, sale and remove-ads screens: locked while billing answers unpaid, offering the purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreensTest {

    /** Runs main-thread work until done, waiting for the billing connection's waiter thread to post back. */
    private static void settleUntil(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            looper.idle();
            looper.poll(100);
            looper.idle();
        }
    }

    @Test
    public void upgradeScreenOffersProductsAndStaysLockedWhenPurchaseFails() throws Exception {
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"iap.vip.lifetime.01\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":19990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$19.99\"}}"));
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"subs.vip.1y.01\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"yearly\",\"offerIdToken\":\"t1\",\"pricingPhases\":[{\"priceAmountMicros\":29990000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$29.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1}]}]}"));
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, AppLicenseUpgradeActivity.class).putExtra("purchase_scene", "test");
        AppLicenseUpgradeActivity activity = Robolectric.buildActivity(AppLicenseUpgradeActivity.class, intent).setup().get();
        RecyclerView options = activity.findViewById(R.id.rv_upgrade_options);
        settleUntil(() -> options.getAdapter().getItemCount() > 0);

        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_upgrade_options).getVisibility());
        TextView purchase = activity.findViewById(R.id.btn_purchase);
        assertEquals(activity.getString(R.string.days_trial, 3), purchase.getText().toString());
        assertFalse(PremiumChecker.isPro());

        // The store can't show a purchase flow: the user is told and the app stays unpaid.
        purchase.performClick();
        settleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumChecker.isPro());

        // The store reports the product bought, but its signature fails the app's check: no premium.
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productId\":\"subs.vip.1y.01\",\"purchaseToken\":\"forged\"}", "Zm9yZ2Vk"));
        purchase.performClick();
        settleUntil(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumChecker.isPro());

        // Unpaid users must confirm before leaving, and leaving leads on to the one-off sale.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmExitLicenseUpgradeDialogFragment") != null);
        activity.finish();
        assertEquals(SuggestOneSaleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidUserSeesOnlyTheOffersAndNoPricePlaceholders() throws Exception {
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"iap.vip.lifetime.01\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":19990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$19.99\"}}"));
        AppLicenseUpgradeActivity upgrade = Robolectric.buildActivity(AppLicenseUpgradeActivity.class).setup().get();
        RecyclerView options = upgrade.findViewById(R.id.rv_upgrade_options);
        settleUntil(() -> options.getAdapter().getItemCount() > 0);
        assertTrue(upgrade.findViewById(R.id.btn_purchase).isShown());
        assertFalse(upgrade.findViewById(R.id.btn_upgraded).isShown());
        assertFalse(upgrade.findViewById(R.id.tv_manage_subscription).isShown());

        // The one-off sale's product isn't offered: the screen says so and shows no price words.
        SuggestOneSaleActivity sale = Robolectric.buildActivity(SuggestOneSaleActivity.class).setup().get();
        settleUntil(() -> sale.getSupportFragmentManager().findFragmentByTag("GPPriceLaidFailedDialogFragment") != null);
        List<String> texts = Arrays.asList(TestViews.texts(sale.getWindow().getDecorView()).split("\n"));
        assertTrue(sale.getSupportFragmentManager().findFragmentByTag("GPPriceLaidFailedDialogFragment") != null);
        assertFalse(texts.toString(), texts.contains("Price") || texts.contains("Discount") || texts.contains("Original price"));
    }

    @Test
    public void restoredForgedPurchaseIsRefusedAndTheAppStaysUnpaid() throws Exception {
        BillingClient.addTestPurchase(BillingClient.ProductType.INAPP, new Purchase(
                "{\"productId\":\"iap.vip.lifetime.01\",\"purchaseToken\":\"forged-restore\"}", "Zm9yZ2Vk"));
        AppLicenseUpgradeActivity activity = Robolectric.buildActivity(AppLicenseUpgradeActivity.class).setup().get();
        ArrayList<View> restore = new ArrayList<>();
        activity.findViewById(io.bidmachine.R.id.title_bar).findViewsWithText(restore,
                activity.getString(R.string.btn_restore_purchased), View.FIND_VIEWS_WITH_TEXT);
        restore.get(0).performClick();
        settleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.toast_no_pro_purchased), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumChecker.isPro());
        assertFalse(activity.findViewById(R.id.btn_upgraded).isShown());
    }

    @Test
    public void removeAdsScreenChainsToOneOffSaleOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences main = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SuggestRemoveAdsActivity removeAds = Robolectric.buildActivity(SuggestRemoveAdsActivity.class).setup().get();
        assertFalse(main.getBoolean("should_show_suggest_remove_ads", true));
        assertTrue(removeAds.findViewById(R.id.btn_try).isShown());

        removeAds.findViewById(io.bidmachine.R.id.iv_close).performClick();
        assertTrue(removeAds.isFinishing());
        Intent next = shadowOf(removeAds).getNextStartedActivity();
        assertEquals(SuggestOneSaleActivity.class.getName(), next.getComponent().getClassName());

        SuggestOneSaleActivity sale = Robolectric.buildActivity(SuggestOneSaleActivity.class, next).setup().get();
        assertFalse(main.getBoolean("shud_show_suggest_one_off_sale", true));
        assertTrue(sale.findViewById(R.id.btn_try).isShown());
        assertEquals(sale.getString(R.string.upgrade_now), ((TextView) sale.findViewById(R.id.btn_try)).getText().toString());
        assertFalse(PremiumChecker.isPro());
    }

    @Test
    public void christmasSaleShowsItsPricedOfferAndRecordsTheShow() throws Exception {
        BillingClient.addTestProductDetails(new ProductDetails("{\"productId\":\"subs.vip.1y.04\",\"type\":\"subs\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"yearly\",\"offerIdToken\":\"t4\",\"pricingPhases\":[{\"priceAmountMicros\":7990000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$7.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1}]}]}"));
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences main = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        ChristmasSaleActivity.start(context, false);
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        ChristmasSaleActivity sale = Robolectric.buildActivity(ChristmasSaleActivity.class, intent).setup().get();
        TextView discount = sale.findViewById(R.id.tv_discount);
        settleUntil(() -> discount.getText().toString().startsWith("-"));
        assertTrue(main.getLong("last_show_christmas_sale_time", 0) > 0);
        assertEquals("-20%", discount.getText().toString());
        assertEquals(sale.getString(R.string.upgrade_now), ((TextView) sale.findViewById(R.id.btn_try)).getText().toString());
        assertFalse(PremiumChecker.isPro());

        // Opened from its notification, the show is not recorded again.
        main.edit().remove("last_show_christmas_sale_time").apply();
        Robolectric.buildActivity(ChristmasSaleActivity.class, new Intent(context, ChristmasSaleActivity.class)
                .putExtra("intent_key_jump_from_notification", true)).setup();
        assertFalse(main.contains("last_show_christmas_sale_time"));
    }

    @Test
    public void licenceDebugScreenOpensTheDemoPurchasePageWithTheShippedProducts() {
        LicenseDebugActivity debug = Robolectric.buildActivity(LicenseDebugActivity.class).setup().get();
        debug.itemClickListener.onThinkItemClick(0, 3);
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(DemoLicenseUpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("sku_config_json").contains("subs.vip.1y.01"));
        DemoLicenseUpgradeActivity demo = Robolectric.buildActivity(DemoLicenseUpgradeActivity.class, next).setup().get();
        assertFalse(demo.isFinishing());
    }
}
