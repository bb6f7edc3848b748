package com.applovin.impl.communicator;

import contract.WebBrowserTabView;

import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/** Main thread task by type: 5 shows the current page as no longer bookmarked. */
public final class ShowNotBookmarkedTask implements Runnable {
    public final Object target;
    public final int type;

    public ShowNotBookmarkedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                WebBrowserTabView view = (WebBrowserTabView) ((WebBrowserTabPresenter) target).view;
                // The view may be detached by the time this posted task runs.
                if (view != null) {
                    view.showBookmarkState(false);
                }
                break;
        }
    }
}
