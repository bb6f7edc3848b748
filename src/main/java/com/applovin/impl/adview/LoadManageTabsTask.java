package com.applovin.impl.adview;

import contract.ManageTabView;

import java.util.ArrayList;

import manager.TabIdUtil;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/** Background task by type: 6 reads the browser's tabs and shows them on the tab manage screen. */
public final class LoadManageTabsTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadManageTabsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
                ArrayList tabs = presenter.tabManager.getTabs();
                long currentTabId = TabIdUtil.getCurrentTabId(presenter.tabManager.appContext);
                presenter.handler.post(() -> {
                    // The view may be detached by the time this posted task runs.
                    ManageTabView view = (ManageTabView) presenter.view;
                    if (view != null) {
                        view.showTabs(tabs, currentTabId);
                    }
                });
                break;
        }
    }
}
