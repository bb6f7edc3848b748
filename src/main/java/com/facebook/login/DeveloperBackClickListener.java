package com.facebook.login;

import android.app.Activity;
import android.view.View;

/** Click by type: 2 is a developer screen's title bar back button, which closes the screen (target). */
public final class DeveloperBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public DeveloperBackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
