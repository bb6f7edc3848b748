/*
 * Forwards each search-text change from the title bar to PermissionManagerMainActivity.applySearch
 * for the activity given at construction, logging the new text at debug level first.
 */
package app.listener;

import logging.LogUtils;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

public final class SearchTextListener implements TitleBar.SearchChangeListener {
    public final PermissionManagerMainActivity activity;

    public SearchTextListener(PermissionManagerMainActivity permissionManagerMainActivity) {
        this.activity = permissionManagerMainActivity;
    }

    @Override // com.welvelix.common.ui.view.TitleBar.SearchChangeListener
    public final void onSearchTextChanged(String str) {
        LogUtils.debug("onSearchTextChanged: ", str, PermissionManagerMainActivity.LOG);
        // Runs once per reported change; nothing here delays or merges changes.
        PermissionManagerMainActivity.applySearch(this.activity, str);
    }
}
