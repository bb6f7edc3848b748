/*
 * Keeps the settings activity's searchText in step with the title bar's search field and runs the
 * adapter's filter with each new query.
 */
package app.telsara.handler;

import com.welvelix.common.ui.view.TitleBar;

import logging.LogHelper;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;

public final class SearchTextListener implements TitleBar.SearchChangeListener {
    public final TelsaRaSettingsActivity activity;

    public SearchTextListener(TelsaRaSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchTextChanged(String query) {
        LogHelper.debug("onSearchTextChanged: ", query, TelsaRaSettingsActivity.logger);
        TelsaRaSettingsActivity activity = this.activity;
        // The query is stored before filtering, so searchText already holds the latest value when
        // the filter is called.
        activity.searchText = query;
        activity.adapter.filter.filter(query);
    }
}
