/*
 * Runs one of six click actions picked by actionId, each casting target to a different activity or
 * dialog type, so the target and actionId given together must match. Action 0 opens the
 * permanent-delete confirmation only when recycle-bin photos are selected. Actions 1 and 2 dismiss
 * a dialog, and the remaining ones finish an activity.
 */
package app.listeners;

import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import java.util.ArrayList;

import dialog.AppDialog;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;
import util.CollectionUtils2;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values outside 0–4 all fall to the DeveloperActivity
     * branch.
     */
    public final int actionId;
    public final Object target;

    public DialogActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                SimilarPhotoRecycleBinActivity activity
                        = (SimilarPhotoRecycleBinActivity) target;
                ArrayList
                        selectedPhotos = activity.photoAdapter.getSelectedPhotos();
                // With no selected photos the click is ignored and no dialog appears.
                if (!CollectionUtils2.isEmpty(selectedPhotos))
                    new SimilarPhotoRecycleBinActivity.ConfirmDeleteDialog()
                            .showSafely(activity, "ConfirmDeletePhotosPermanentlyDialogFragment");
                return;
            }
            case 1: {
                ((AppDialog) target).dismiss();
                return;
            }
            case 2: {
                ScanJunkActivity.UsageAccessDialogFragment dialogFragment
                        = (ScanJunkActivity.UsageAccessDialogFragment) target;
                // Dismisses through the fragment's own activity, read at click time.
                dialogFragment.dismissSafely(dialogFragment.getActivity());
                return;
            }
            case 3: {
                DemoLicenseUpgradeActivity activity
                        = (DemoLicenseUpgradeActivity) target;
                activity.finish();
                return;
            }
            case 4: {
                NotificationSettingActivity activity
                        = (NotificationSettingActivity) target;
                activity.finish();
                return;
            }
            default: {
                DeveloperActivity activity
                        = (DeveloperActivity) target;
                activity.finish();
            }
        }
    }
}
