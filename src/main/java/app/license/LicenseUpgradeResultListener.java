/*
 * Activity-result callback bound to a license upgrade activity; when any result arrives, it
 * reports the upgrade to that activity's presenter.
 */
package app.license;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

public final class LicenseUpgradeResultListener implements ActivityResultCallback {
    public final Object target;

    public LicenseUpgradeResultListener(Object object) {
        this.target = object;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The target must be a BaseLicenseUpgradeActivity whose presenter is a
        // LicenseUpgradePresenter, or these casts throw ClassCastException.
        PresentableBaseActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultCode = BaseLicenseUpgradeActivity.DEFAULT_CODE;
        ((LicenseUpgradePresenter) baseLicenseUpgradeActivity.presenterDelegate.getPresenter()).onUpgradeResult(true);
    }
}
