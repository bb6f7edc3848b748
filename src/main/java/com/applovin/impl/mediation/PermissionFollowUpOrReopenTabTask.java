package com.applovin.impl.mediation;

import model.TabInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Task by type: 1 runs the follow-up of a permission request (a) once the user had time on the
 * permission screen named by b, 3 reopens a closed browser tab (a is the tab manage presenter, b
 * the tab) and reloads the tab list.
 */
public final class PermissionFollowUpOrReopenTabTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public PermissionFollowUpOrReopenTabTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((Runnable) a).run();
                break;
            default:
                WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) a;
                TabInfo tabInfo = (TabInfo) b;
                presenter.tabManager.addTab(tabInfo.url, tabInfo.id, false);
                presenter.loadTabs();
                break;
        }
    }
}
