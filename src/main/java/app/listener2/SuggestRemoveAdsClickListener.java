/*
 * Purchase button handler that asks the presenter to buy the selected product. With no product
 * selected, it opens the license upgrade screen tagged "SuggestRemoveAds" and closes this screen.
 */
package app.listener2;

import android.view.View;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;

public final class SuggestRemoveAdsClickListener implements View.OnClickListener {
    public final SuggestRemoveAdsActivity activity;

    public SuggestRemoveAdsClickListener(SuggestRemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SuggestRemoveAdsActivity activity = this.activity;
        if (activity.selectedProduct == null) {
            AppLicenseUpgradeActivity.start(activity, "SuggestRemoveAds");
            // Closing here leaves the upgrade screen in place of this one.
            activity.finish();
            return;
        }
        activity.presenterDelegate.getPresenter().purchase(activity.selectedProduct);
    }
}
