package contract;

import model.TabInfo;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface ManageTabPresenter extends Presenter {
    void loadTabs();

    void closeTab(long tabId);

    void closeAllTabs();

    void restoreTab(TabInfo tabInfo);

    void restoreAllTabs();
}
