package com.ironsource;

import java.util.ArrayList;

import model.TabInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Worker task by type: 1 reopens every tab the secure browser closed and still keeps, then lists
 * the tabs again (target is the tab screen's presenter).
 */
public final class RestoreClosedTabsTask implements Runnable {
    public final Object target;
    public final int type;

    public RestoreClosedTabsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        ArrayList<TabInfo> closed;
        presenter.tabManager.lock.lock();
        try {
            closed = new ArrayList<>(presenter.tabManager.closedTabs);
            presenter.tabManager.closedTabs.clear();
        } finally {
            presenter.tabManager.lock.unlock();
        }
        for (TabInfo tab : closed) {
            presenter.tabManager.addTab(tab.url, tab.id, false);
        }
        presenter.loadTabs();
    }
}
