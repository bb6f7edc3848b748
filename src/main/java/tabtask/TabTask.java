package tabtask;

import app.antivirus.PresenterRunnable;
import manager.TabManager;
import model.TabInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * Tab work of the browser presenter run off the main thread. Type 3 reopens a closed tab: it
 * moves back from the closed tabs to the open ones and becomes current, then the tabs are
 * refreshed on the main thread.
 */
public final class TabTask implements Runnable {
    public final int type;
    public final WebBrowserPresenter presenter;
    public final TabInfo tabInfo;

    public TabTask(int type, WebBrowserPresenter presenter, TabInfo tabInfo) {
        this.type = type;
        this.presenter = presenter;
        this.tabInfo = tabInfo;
    }

    @Override
    public void run() {
        if (type != 3 || tabInfo == null) {
            return;
        }
        TabManager tabManager = presenter.tabManager;
        tabManager.lock.lock();
        try {
            tabManager.closedTabs.remove(tabInfo);
            if (tabManager.findTab(tabInfo.id) == null) {
                tabManager.tabs.add(tabInfo);
            }
            tabManager.currentTab = tabInfo;
        } finally {
            tabManager.lock.unlock();
        }
        manager.TabIdUtil.setCurrentTabId(tabManager.context, tabInfo.id);
        presenter.handler.post(new PresenterRunnable(presenter, 2));
    }
}
