package titlebar;

import android.app.Activity;
import android.view.View;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.SuggestOneSaleActivity;

/**
 * The main button of a page: on the one-sale page it buys the shown product (or, with none
 * loaded, opens the upgrade page instead); on other pages it goes back.
 */
public final class TitleBarBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TitleBarBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof SuggestOneSaleActivity) {
            SuggestOneSaleActivity saleActivity = (SuggestOneSaleActivity) activity;
            if (saleActivity.selectedProduct == null) {
                AppLicenseUpgradeActivity.start(saleActivity, "SuggestOneSale");
                saleActivity.finish();
                return;
            }
            saleActivity.presenterDelegate.getPresenter().purchase(saleActivity.selectedProduct);
            return;
        }
        activity.finish();
    }
}
