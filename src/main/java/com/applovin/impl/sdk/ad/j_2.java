package com.applovin.impl.sdk.ad;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

/** Title bar button by type: 1 switches the add app lock screen's title bar to search. */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public j_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ((AddAppLockActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.Search);
                break;
        }
    }
}
