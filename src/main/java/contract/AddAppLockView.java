package contract;

import java.util.List;

import mvpview.MvpView;

import tasks.AppLoadTask;

/**
 * The add-app-lock screen as its presenter sees it.
 */
public interface AddAppLockView extends MvpView {
    void showApps(List<AppLoadTask.AppEntry> apps);

    void onAppsAdded();
}
