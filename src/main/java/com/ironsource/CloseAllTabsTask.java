package com.ironsource;

import contract.ManageTabView;

import java.util.ArrayList;

import model.TabInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Worker task by type: 4 closes every open tab of the secure browser, keeping them restorable,
 * then tells the tab screen how many were closed and lists the tabs again (target is its
 * presenter).
 */
public final class CloseAllTabsTask implements Runnable {
    public final Object target;
    public final int type;

    public CloseAllTabsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        final WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        final ArrayList<TabInfo> tabs = presenter.tabManager.getTabs();
        for (TabInfo tab : tabs) {
            presenter.tabManager.removeTab(tab.id, false);
        }
        presenter.handler.post(new Runnable() {
            @Override
            public void run() {
                ManageTabView view = (ManageTabView) presenter.view;
                // The view may have been dropped while the tabs were closed.
                if (view != null) {
                    view.onTabsClosed(tabs.size());
                }
            }
        });
        presenter.loadTabs();
    }
}
