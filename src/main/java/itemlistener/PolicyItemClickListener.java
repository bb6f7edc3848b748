package itemlistener;

import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import licensecontract.LicenseUpgradeBasePresenter;

/** Restores the user's earlier purchases from the demo upgrade screen's title bar. */
public final class PolicyItemClickListener implements View.OnClickListener {
    public final DemoLicenseUpgradeActivity activity;

    public PolicyItemClickListener(DemoLicenseUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((LicenseUpgradeBasePresenter) activity.presenterDelegate.getPresenter()).restorePurchases();
    }
}
