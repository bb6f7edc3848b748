package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
public final class p_2 implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public p_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
