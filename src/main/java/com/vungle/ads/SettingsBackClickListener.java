package com.vungle.ads;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of a settings screen; type 1 is the antivirus settings, 2 the app lock
 * settings. Both close the screen (target).
 */
public final class SettingsBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SettingsBackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
