package contract;

import mvpview.MvpView;

/**
 * The locked apps list as its presenter sees it.
 */
public interface AppLockListView extends MvpView {
    void showLockEnabled(boolean enabled);

    void showRequiredActions(Object actions);
}
