/*
 * Dispatches a click by actionId to one of four actions on an untyped target. It can finish the
 * recycle-bin screen, send the user from the all-files-access dialog into a permission guide,
 * start a purchase for the selected SKU, or show the shred-cancel dialog.
 */
package app.listeners;

import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import ads.AdManager;
import guide.GuideFactory;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

import permission.AccessPermissionHelper;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                SimilarPhotoRecycleBinActivity activity
                        = (SimilarPhotoRecycleBinActivity) target;
                activity.finish();
                return;
            }
            case 1: {
                ScanJunkActivity.AllFilesAccessDialogFragment dialogFragment
                        = (ScanJunkActivity.AllFilesAccessDialogFragment) target;
                // getActivity() is null once the dialog is detached; then nothing happens and the
                // dialog stays open.
                ScanJunkActivity activity
                        = (ScanJunkActivity) dialogFragment.getActivity();
                if (activity != null) {
                    // The guide is created only once and cached in a static field, so later clicks
                    // reuse the same instance.
                    if (AccessPermissionHelper.guide == null)
                        AccessPermissionHelper.guide = GuideFactory.getInstance().create(15);
                    AccessPermissionHelper.guide.show(activity);

                    AdManager.getInstance();
                    AdManager.suppressNextAppOpenAd();

                    activity.pendingClearCache = true;
                    dialogFragment.dismissSafely(activity);
                    return;
                }
                return;
            }
            case 2: {
                DemoLicenseUpgradeActivity activity
                        = (DemoLicenseUpgradeActivity) target;
                // Without a selected SKU the click does nothing; otherwise the presenter starts
                // the purchase with it.
                if (activity.selectedSku != null)
                    activity.presenterHolder.getPresenter().purchase(activity.selectedSku);
                return;
            }
            default: {
                // Any id other than 0–2 expects a ShredFileActivity.
                ShredFileActivity activity
                        = (ShredFileActivity) target;
                activity.showCancelDialog();
            }
        }
    }
}
