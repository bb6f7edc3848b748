package managetabs;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/** Posted once a closed tab's row is deleted: the tab list is loaded again without it. */
public final class TabDeletedCallback implements Runnable {

    public final WebBrowserManageTabPresenter presenter;
    public final long tabId;

    public TabDeletedCallback(WebBrowserManageTabPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        presenter.loadTabs();
    }
}
