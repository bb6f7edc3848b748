package com.applovin.impl.mediation;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/** Main thread task by type: 5 loads the tab list when the tab manage screen starts. */
public final class LoadTabsOnStartTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadTabsOnStartTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((WebBrowserManageTabPresenter) target).loadTabs();
                break;
        }
    }
}
