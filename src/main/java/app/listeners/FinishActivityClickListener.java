/*
 * Finishes the stored activity on click, with actionId choosing which concrete activity class it
 * is cast to first. Every branch ends in finish(), so a wrong pairing shows up as a
 * ClassCastException instead of closing the screen.
 */
package app.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.selmemex.ui.activity.GameBoxActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final AppBaseActivity activity;
    /**
     * 0 is SimilarPhotoDeveloperActivity, 1 InitAppLockActivity, 2 PrepareScanJunkActivity, 3
     * FileShredderMainActivity, 4 AppManagerActivity, and anything else GameBoxActivity.
     */
    public final int actionId;

    public FinishActivityClickListener(AppBaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // The cast checks the runtime type even though finish() itself exists on the base
                // activity.
                SimilarPhotoDeveloperActivity activity1 = (SimilarPhotoDeveloperActivity) activity;
                activity1.finish();
                return;
            }
            case 1: {
                InitAppLockActivity activity1 = (InitAppLockActivity) activity;
                activity1.finish();
                return;
            }
            case 2: {
                PrepareScanJunkActivity activity1 = (PrepareScanJunkActivity) activity;
                activity1.finish();
                return;
            }
            case 3: {
                FileShredderMainActivity activity1 = (FileShredderMainActivity) activity;
                activity1.finish();
                return;
            }
            case 4: {
                AppManagerActivity activity1 = (AppManagerActivity) activity;
                activity1.finish();
                return;
            }
            // Any id not listed above, negative ones included, expects a GameBoxActivity.
            default: {
                GameBoxActivity activity1 = (GameBoxActivity) activity;
                activity1.finish();
            }
        }
    }
}
