package com.applovin.impl.sdk.ad;

import android.view.View;

import licensecontract.LicenseUpgradeBasePresenter;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

/** Restores the user's earlier purchases from the license upgrade screen's title bar. */
public final class k implements View.OnClickListener {
    public final Object a;

    public k(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity) a;
        ((LicenseUpgradeBasePresenter) activity.presenterDelegate.getPresenter()).restorePurchases();
    }
}
