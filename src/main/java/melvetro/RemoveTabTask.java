/*
 * Removes a tab by id from the presenter's tab manager. It then posts a PresenterRunnable so the
 * presenter can react to the change.
 */
package melvetro;

import app.antivirus.PresenterRunnable;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

public final class RemoveTabTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final long tabId;

    public RemoveTabTask(WebBrowserPresenter webBrowserPresenter, long tabId) {
        this.presenter = webBrowserPresenter;
        this.tabId = tabId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        webBrowserPresenter.tabManager.removeTab(this.tabId, false);
        // Always keep at least one tab open
        if (webBrowserPresenter.tabManager.getTabs().isEmpty()) {
            webBrowserPresenter.tabManager.addTab(null, 0L, false);
        }
        // The post follows the refill step, so a follow-up on an emptied list already sees the
        // replacement tab.
        webBrowserPresenter.handler.post(new PresenterRunnable(webBrowserPresenter, 2));
    }
}
