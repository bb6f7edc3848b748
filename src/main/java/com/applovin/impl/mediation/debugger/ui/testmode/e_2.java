package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import ora.lib.junkclean.ui.activity.ScanJunkActivity;

/** Click handler by type: 1 asks for usage access when the junk scan found nothing to clean without it. */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public e_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ScanJunkActivity.UsageAccessDialogFragment.newInstance(false)
                        .showSafely((ScanJunkActivity) target, "AskForUsageAccessDialogFragment");
                break;
        }
    }
}
