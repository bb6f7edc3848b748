/*
 * Handles license upgrades that need a signed-in account, on top of the base upgrade screen.
 * Purchase and restore errors that mean "not signed in" open Android's account chooser. Errors
 * that mean "sign-in invalid" clear the presenter's account. Any other error falls back to the
 * base class handling. The chosen account name comes back through onActivityResult and is handed
 * to the presenter. An already-purchased license is shown as a dialog whose actions reach back
 * into this activity's presenter.
 */
package com.welvelix.license.ui.activity;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import playstore.GooglePlayChecker;

import licensemodel.SourceType;

import licensecontract.AccountLicenseUpgradePresenter;
import licensecontract.AccountLicenseUpgradeView;

import licensedialog.DialogHelper;

import licenseerror.LicenseErrorCode;

import storage.manager.ora.R;

import appstore.AppStoreHelper;

public abstract class BaseAccountLicenseUpgradeActivity<P extends AccountLicenseUpgradePresenter> extends BaseLicenseUpgradeActivity<P> implements AccountLicenseUpgradeView {
    /**
     * Raw purchase codes: 5 asks the user to sign in and opens the chooser, 6 drops the stored
     * account, and anything else shows the base "pay failed" toast.
     */
    @Override
    public final void onPurchaseError(int code) {
        if (5 == code) {
            Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_LONG).show();
            openLoginPage();
        } else if (6 == code) {
            Toast.makeText(this, getString(R.string.login_invalid), Toast.LENGTH_LONG).show();
            presenterDelegate.getPresenter().setAccount(null);
        } else {
            super.onPurchaseError(code);
        }
    }

    /**
     * Mirrors onPurchaseError for restore, using the enum codes and a short toast instead of a
     * long one.
     */
    @Override
    public final void onRestoreError(LicenseErrorCode errorCode) {
        if (errorCode == LicenseErrorCode.NO_USER_TOKEN) {
            Toast.makeText(getApplicationContext(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
            openLoginPage();
        } else if (errorCode == LicenseErrorCode.USER_TOKEN_INVALID) {
            Toast.makeText(getApplicationContext(), R.string.login_invalid, Toast.LENGTH_SHORT).show();
            presenterDelegate.getPresenter().setAccount(null);
        } else {
            super.onRestoreError(errorCode);
        }
    }

    @Override
    public final SourceType getLicenseSourceType() {
        return SourceType.LOGIN;
    }

    /**
     * Tags the chooser launch so onActivityResult can tell its result apart from other activity
     * results.
     */
    private static final int REQUEST_CHOOSE_ACCOUNT = 1001;

    /** Lets the user pick the account to sign in with; the pick becomes the presenter's account. */
    public void openLoginPage() {
        // Only accounts of type "com.google" are offered, with no preselected account.
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
        startActivityForResult(intent, REQUEST_CHOOSE_ACCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the presenter's account as it was.
        if (requestCode == REQUEST_CHOOSE_ACCOUNT && resultCode == RESULT_OK && data != null) {
            presenterDelegate.getPresenter().setAccount(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }

    /**
     * Replaces the base class toast with a dialog that carries the purchasing account under the
     * "account" argument.
     */
    @Override
    public final void showAlreadyPurchased(String account) {
        AlreadyPurchasedDialogFragment dialogFragment = new AlreadyPurchasedDialogFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        dialogFragment.setArguments(args);
        dialogFragment.show(this, "AlreadyPurchasedPlayIabLicenseDialogFragment");
    }

    public static class AlreadyPurchasedDialogFragment extends DialogHelper.ActionDialogFragment {
        @Override
        public final void onPositiveClick() {
            FragmentActivity activity = getActivity();
            // The fragment may be detached, for example after rotation, so nothing happens then.
            if (activity == null) {
                return;
            }
            // When Google Play is not available, the positive click does nothing.
            if (GooglePlayChecker.isAvailable()) {
                GooglePlayChecker.instance.getClass();
                AppStoreHelper.openSubscriptionPage(activity);
            }
        }

        @Override
        public final void onAccountSelected(String account) {
            // The cast assumes the dialog is only shown from this activity type, as
            // showAlreadyPurchased does.
            BaseAccountLicenseUpgradeActivity activity = (BaseAccountLicenseUpgradeActivity) getActivity();
            if (activity == null) {
                return;
            }
            ((AccountLicenseUpgradePresenter) activity.presenterDelegate.getPresenter()).setAccount(account);
        }
    }
}
