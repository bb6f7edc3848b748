package contract;

import java.util.List;

import mvpview.MvpView;

import tasks.AppLoadTask;

/**
 * The locked apps list as its presenter sees it.
 */
public interface AppLockListView extends MvpView {
    void showLockEnabled(boolean enabled);

    void showRequiredActions(Object actions);

    void showApps(List<AppLoadTask.AppEntry> apps);
}
