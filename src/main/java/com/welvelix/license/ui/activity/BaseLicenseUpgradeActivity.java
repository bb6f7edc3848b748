/*
 * Base screen for license upgrades, implementing the view side of the upgrade presenter. Its
 * onCreate registers an activity-result launcher, lets the subclass build its views, then passes
 * the subclass's SKU config JSON to the presenter's loadSkus. The presenter then calls back into
 * the show/hide and error methods here. Progress dialogs are paired by fragment tag: each show
 * method adds a ProgressDialogFragment under a fixed tag, and the matching hide method dismisses
 * by that same tag. Billing and price failures show dialogs whose positive button finishes the
 * activity. Other failures are reported as toasts.
 */
package com.welvelix.license.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import fragmentutil.FragmentArgs;

import app.ui.listener3.DismissClickListener;
import app.license.LicenseUpgradeResultListener;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import app.lock.listener.DialogItemClickListener;

import licensemodel.DowngradeType;

import licensecontract.LicenseUpgradeBasePresenter;
import licensecontract.LicenseUpgradeView;

import licensedialog.DialogHelper;

import licenseerror.LicenseErrorCode;
import licenseerror.PriceErrorCode;

import storage.manager.ora.R;

public abstract class BaseLicenseUpgradeActivity<P extends LicenseUpgradeBasePresenter> extends ThemedBaseActivity<P> implements LicenseUpgradeView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Registered in onCreate, so it exists before the activity starts, as AndroidX requires for
     * registerForActivityResult. Results go to LicenseUpgradeResultListener.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Called from onCreate after super.onCreate and before loadSkus, so any view the presenter's
     * callbacks touch must be created here.
     */
    public abstract void setupViews();

    /**
     * Must return non-empty JSON, or onCreate throws.
     */
    public abstract String getSkuConfigJson();

    @Override
    public final void showNetworkError() {
        Toast.makeText(getApplicationContext(), getString(R.string.msg_network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showPreparingPurchaseDialog() {
        String tag = "PreparingPurchaseDialogFragment";
        FragmentManager fm = getSupportFragmentManager();
        // Skips the show if a dialog with this tag is already attached, so repeated calls never
        // stack dialogs. hidePreparingPurchaseDialog relies on the same tag string.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }

        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        // The message only. A null title and a null listener give a plain loading dialog with no
        // callback.
        parameter.message = context.getString(io.bidmachine.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        FragmentArgs.put("parameter", parameter, dialogFragment);
        dialogFragment.listener = null;
        dialogFragment.show(this, tag);
    }

    @Override
    public final void hidePreparingPurchaseDialog() {
        DialogHelper.dismissDialog(this, "PreparingPurchaseDialogFragment");

    }

    @Override
    public final void showConfirmingPurchaseDialog() {
        String tag = "ConfirmingPurchaseDialogFragment";
        FragmentManager fm = getSupportFragmentManager();
        // Same duplicate guard as the preparing dialog, keyed on its own tag so both dialogs can
        // be open at once.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }

        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(io.bidmachine.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        FragmentArgs.put("parameter", parameter, dialogFragment);
        dialogFragment.listener = null;
        dialogFragment.show(this, tag);
    }

    @Override
    public final void hideConfirmingPurchaseDialog() {
        DialogHelper.dismissDialog(this, "ConfirmingPurchaseDialogFragment");
    }

    @Override
    public final void showRefreshingDialog() {
        String tag = "refreshing_license";
        Context context = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(io.bidmachine.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        FragmentArgs.put("parameter", parameter, dialogFragment);
        dialogFragment.listener = null;
        dialogFragment.show(this, tag);
    }

    @Override
    public final void hideRefreshingDialog() {
        DialogHelper.dismissDialog(this, "refreshing_license");
    }

    /**
     * Every downgrade shows the toast. Only a subscription paused down to free also offers to
     * resume, passing the downgraded type on as the SKU.
     */
    @Override
    public final void onLicenseDowngraded(String type, DowngradeType downgradeType) {
        Toast.makeText(this, R.string.license_downgraded, Toast.LENGTH_LONG).show();

        if (downgradeType == DowngradeType.SUBS_TO_FREE_PAUSED) {
            showResumeDialog(type);
        }
    }

    @Override
    public void onPurchaseError(int code) {
        Toast.makeText(getApplicationContext(), getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRestoreError(LicenseErrorCode errorCode) {
        // This code shows the billing-unavailable dialog, which closes the screen. Every other
        // restore error only shows a toast.
        if (errorCode == LicenseErrorCode.BILLING_SERVICE_AVAILABLE) {
            GPBillingUnavailableDialogFragment dialogFragment = new GPBillingUnavailableDialogFragment();
            dialogFragment.show(this, "GPBillingUnavailableDialogFragment");
        } else {
            Toast.makeText(getApplicationContext(), R.string.restore_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPriceLoadError(PriceErrorCode errorCode) {
        // Either branch shows a dialog whose positive button finishes the activity, so a failed
        // price load always leads off this screen.
        if (errorCode == PriceErrorCode.BILLING_SERVICE_UNAVAILABLE) {
            GPBillingUnavailableDialogFragment dialogFragment = new GPBillingUnavailableDialogFragment();
            dialogFragment.show(this, "GPBillingUnavailableDialogFragment");
        } else {
            GPPriceLoadFailedDialogFragment dialogFragment = new GPPriceLoadFailedDialogFragment();
            dialogFragment.show(this, "GPPriceLaidFailedDialogFragment");
        }
    }

    /**
     * Closes the upgrade screen when the user confirms, because there are no prices to buy from.
     */
    public static class GPPriceLoadFailedDialogFragment extends DialogHelper.FinishAlertDialogFragment {

        @Override
        public final void onPositiveClick() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.finish();
        }
    }

    @Override
    public final void showNoProPurchased() {
        Toast.makeText(getApplicationContext(), R.string.toast_no_pro_purchased, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showLicenseUpgraded() {
        Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_license_upgraded), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showResumeDialog(final String sku) {
        // Not cancellable: the user must pick resume, which hands the SKU to
        // DialogItemClickListener, or cancel, which only dismisses.
        Dialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_license_paused_to_resume)
                .setPositiveButton(R.string.dialog_button_resume, new DialogItemClickListener(this, sku, 1))
                .setNegativeButton(io.bidmachine.R.string.cancel, new DismissClickListener())
                .create();
        // Ties the dialog to this activity so it is known to belong to it.
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public void showAlreadyPurchased(String account) {
        Toast.makeText(this, getString(R.string.dialog_message_already_purchase_iab_license), Toast.LENGTH_LONG).show();
    }

    /**
     * Prefixes any "purchase_scene" extra with "default_". An extra of "promo" gives
     * "default_promo", and a missing or empty extra gives "default".
     */
    @Override
    public String getPurchaseScene() {
        Intent intent = getIntent();
        String purchaseScene = intent.getStringExtra("purchase_scene");
        if (!TextUtils.isEmpty(purchaseScene)) {
            return "default_" + purchaseScene;
        }
        return "default";
    }

    public static class GPBillingUnavailableDialogFragment extends DialogHelper.FinishDialogFragment {
        @Override
        public final void onPositiveClick() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must run during onCreate; registering after the activity has started throws.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LicenseUpgradeResultListener(this));

        setupViews();

        String skuConfigJson = getSkuConfigJson();
        // With no SKU list nothing can be loaded, so creation fails fast instead of showing an
        // empty screen.
        if (TextUtils.isEmpty(skuConfigJson)) {
            throw new IllegalArgumentException("No sku list config json.");
        }

        LicenseUpgradeBasePresenter presenter = presenterDelegate.getPresenter();
        // Runs last, after the views exist, because the presenter reports back through
        // showLoading, showProductItems and the other view methods.
        presenter.loadSkus(skuConfigJson, true);
    }
}
