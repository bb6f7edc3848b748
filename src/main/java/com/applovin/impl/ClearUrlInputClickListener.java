package com.applovin.impl;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

/** Click handler by type: 2 clears the browser's address input. */
public final class ClearUrlInputClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClearUrlInputClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ((WebBrowserEditUrlActivity) target).urlEditText.setText("");
                break;
        }
    }
}
