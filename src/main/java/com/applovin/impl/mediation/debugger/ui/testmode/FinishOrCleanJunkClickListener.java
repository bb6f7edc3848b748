package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

/**
 * Click handler by type: 1 leaves the similar photos screen through its interstitial, 2 skips the
 * security question during app lock setup, 3 starts cleaning the scanned junk once the needed
 * access is checked.
 */
public final class FinishOrCleanJunkClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public FinishOrCleanJunkClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                ((SimilarPhotoMainActivity) target).finish();
                break;
            case 2:
                ((SecurityQuestionActivity) target).finish();
                break;
            default:
                ((ScanJunkActivity) target).checkDataAccessPermission();
                break;
        }
    }
}
