package qw;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app manager's search box: every change filters all pages by the typed text. */
public final class TitleActionListener implements TitleBar.SearchChangeListener {
    public final AppManagerActivity activity;

    public TitleActionListener(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String text) {
        AppManagerActivity.applySearchFilter(activity, text);
    }
}
