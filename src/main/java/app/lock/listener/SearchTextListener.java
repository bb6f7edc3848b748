/*
 * Filters the add-app-lock list as the title bar search text changes. Each new query is first
 * logged and then passed to the adapter's searchFilter.
 */
package app.lock.listener;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

public final class SearchTextListener implements TitleBar.SearchChangeListener {

    public final AddAppLockActivity activity;

    public SearchTextListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchTextChanged(String query) {
        logutil.LogHelper.logJoined("==> onSearchTextChanged: ", query, AddAppLockActivity.logger);
        activity.adapter.searchFilter.filter(query);
    }
}
