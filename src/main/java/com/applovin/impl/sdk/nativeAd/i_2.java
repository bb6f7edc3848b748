package com.applovin.impl.sdk.nativeAd;

import melvetro.NotifyTabsChangedTask;

import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * Background task by type: 2 refreshes the browser's tabs, first opening a tab for the url to
 * restore (b), or an empty one when there is no tab at all (a is the presenter).
 */
public final class i_2 implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public i_2(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                WebBrowserPresenter presenter = (WebBrowserPresenter) a;
                String restoreUrl = (String) b;
                if (restoreUrl != null || presenter.tabManager.getTabs().isEmpty()) {
                    presenter.tabManager.addTab(restoreUrl, 0L, false);
                }
                presenter.handler.post(new NotifyTabsChangedTask(presenter, presenter.tabManager.getTabs(), null));
                break;
        }
    }
}
