package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;

/** Click by type: 2 asks to add the scanned app of the app scan screen (target) to the antivirus ignore list. */
public final class l_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public l_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        AntivirusAppsActivity activity = (AntivirusAppsActivity) target;
        new AntivirusAppsActivity.AddToIgnoreListDialog2().showSafely(activity, "AddToIgnoreListDialogFragment");
    }
}
