package com.ironsource;

import android.app.Activity;
import android.content.Intent;

import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.main.ui.activity.SamsungNeverSleepGuideActivity;

/**
 * Delayed task by type: 1 switches the junk scan screen from the scan list to the found junk
 * (target is ScanJunkActivity); 3 shows the never-sleep guide over the Samsung battery settings
 * just opened (target is the activity that opened them).
 */
public final class lk_2 implements Runnable {
    public final Object target;
    public final int type;

    public lk_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((ScanJunkActivity) target).setViewState(3);
                break;
            default:
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, SamsungNeverSleepGuideActivity.class));
                break;
        }
    }
}
