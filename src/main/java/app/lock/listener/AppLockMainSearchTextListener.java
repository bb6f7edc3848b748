package app.lock.listener;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AddAppLockActivity;

/**
 * Filters the app list by the text typed into the title bar search box.
 */
public final class AppLockMainSearchTextListener implements TitleBar.SearchChangeListener {
    public final AddAppLockActivity activity;

    public AppLockMainSearchTextListener(AddAppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String text) {
        activity.adapter.searchFilter.filter(text);
    }
}
