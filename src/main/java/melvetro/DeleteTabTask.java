/*
 * Deletes a tab through the manage-tabs presenter's tab manager. It then posts a
 * TabDeletedCallback with the same tab id to the presenter's handler, so follow-up work sees the
 * tab already gone.
 */
package melvetro;

import managetabs.TabDeletedCallback;
import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

public final class DeleteTabTask implements Runnable {

    public final WebBrowserManageTabPresenter presenter;
    public final long tabId;

    public DeleteTabTask(WebBrowserManageTabPresenter webBrowserManageTabPresenter, long tabId) {
        this.presenter = webBrowserManageTabPresenter;
        this.tabId = tabId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.presenter.tabManager.deleteTab(this.tabId);
        this.presenter.handler.post(new TabDeletedCallback(this.presenter, this.tabId));
    }
}
