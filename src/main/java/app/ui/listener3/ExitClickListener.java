/*
 * Closes one of three activities, chosen by a type code. Code 0 finishes the compress preview, and
 * code 1 finishes the add-app-lock screen. Any other code handles the license upgrade screen,
 * where leaving depends on premium status.
 */
package app.ui.listener3;

import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import common.Logger;

import qx.PremiumChecker;

import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be the activity subclass that the type code casts to, or the click throws
     * ClassCastException.
     */
    public final ThemedBaseActivity activity;

    public ExitClickListener(ThemedBaseActivity themedBaseActivity, int i) {
        this.type = i;
        this.activity = themedBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.activity;
                logging.Logger logger = VideoCompressPreviewActivity.LOG;
                videoCompressPreviewActivity.finish();
                break;
            case 1:
                AddAppLockActivity addAppLockActivity = (AddAppLockActivity) this.activity;
                im.Logger addAppLockLogger = AddAppLockActivity.logger;
                addAppLockActivity.finish();
                break;
            default:
                AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity) this.activity;
                logging.Logger licenseLogger = AppLicenseUpgradeActivity.LOG;
                // A user without premium gets a confirm-exit dialog instead of leaving. A premium
                // user leaves at once.
                if (!PremiumChecker.isPremium()) {
                    new AppLicenseUpgradeActivity.ConfirmExitDialogFragment().showDialog(appLicenseUpgradeActivity, "ConfirmExitLicenseUpgradeDialogFragment");
                    break;
                } else {
                    appLicenseUpgradeActivity.finish();
                    break;
                }
        }
    }
}
