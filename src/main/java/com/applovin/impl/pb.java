package com.applovin.impl;

import product.ProductItem;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

import upgradeadapter.UpgradeOptionsAdapter;

/** Selection listener by type: 4 makes the tapped upgrade option the one the license screen offers. */
public final class pb implements UpgradeOptionsAdapter.OnItemSelectedListener {
    public final Object target;
    public final int type;

    public pb(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onItemSelected(ProductItem item) {
        AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity) target;
        activity.selectedItem = item;
        activity.updatePriceText(item);
        activity.updateClaimText(item);
    }
}
