package com.applovin.impl;

import manager.TabIdUtil;

import model.TabInfo;

import contract.TabsView;

import java.util.ArrayList;

import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * Main thread task by type: 1 shows the browser's tabs after a tab was opened in the background,
 * and offers to switch to it.
 */
public final class ShowOpenedTabTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final ArrayList tabs;
    public final TabInfo tab;
    public final int type;

    public ShowOpenedTabTask(WebBrowserPresenter presenter, ArrayList tabs, TabInfo tab, int type) {
        this.presenter = presenter;
        this.tabs = tabs;
        this.tab = tab;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                TabsView view = (TabsView) presenter.view;
                // The view may be detached by the time this posted task runs.
                if (view == null) {
                    return;
                }
                view.updateTabs(tabs, TabIdUtil.getCurrentTabId(presenter.tabManager.context), null);
                view.showNewTabOpenedMessage(tab);
                break;
        }
    }
}
