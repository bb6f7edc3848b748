package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Intent;
import android.view.View;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

/**
 * Click handler by type: 1 goes from the empty similar photos screen to the junk scan, 2 leaves
 * the security question screen, 4 starts cleaning the selected junk once the needed access is
 * checked.
 */
public final class OpenJunkScanFinishOrCleanClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public OpenJunkScanFinishOrCleanClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1: {
                SimilarPhotoMainActivity activity = (SimilarPhotoMainActivity) target;
                activity.startActivity(new Intent(activity, PrepareScanJunkActivity.class));
                break;
            }
            case 2:
                ((SecurityQuestionActivity) target).finish();
                break;
            default:
                ((ScanJunkActivity) target).checkDataAccessPermission();
                break;
        }
    }
}
