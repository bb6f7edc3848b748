package com.ironsource;

import android.view.View;

import manager.TabManager;
import ora.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * The tab manage screen's "add new tab" button (target is the activity): opens a blank tab as the
 * current one and closes the screen, so the browser shows the new tab.
 */
public final class AddTabClickListener implements View.OnClickListener {
    public final Object target;

    public AddTabClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        TabManager.getInstance(activity).addTab(null, 0L, true);
        activity.finish();
    }
}
