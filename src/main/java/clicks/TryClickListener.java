package clicks;

import android.view.View;

import ora.lib.common.ui.activity.SuggestUpgradePremiumActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

/**
 * Buys the offer shown on the premium suggestion page; with no offer loaded, opens the full
 * upgrade page instead.
 */
public final class TryClickListener implements View.OnClickListener {
    public final SuggestUpgradePremiumActivity activity;
    public final int kind;

    public TryClickListener(SuggestUpgradePremiumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentOffer == null) {
            AppLicenseUpgradeActivity.start(activity, "SuggestUpgradePremium");
            activity.finish();
            return;
        }
        activity.presenterDelegate.getPresenter().purchase(activity.currentOffer);
    }
}
