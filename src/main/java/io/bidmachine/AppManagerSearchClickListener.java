package io.bidmachine;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** Switches the app manager's title bar to search. */
public final class AppManagerSearchClickListener implements View.OnClickListener {
    public final Object a;

    public AppManagerSearchClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        ((AppManagerActivity) a).titleBar.setTitleMode(TitleBar.TitleMode.Search);
    }
}
