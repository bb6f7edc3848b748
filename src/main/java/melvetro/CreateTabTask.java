/*
 * Adds a tab with the given URL and id to the presenter's tab manager. It then posts a
 * NotifyTabsChangedTask carrying the updated tab list and the caller's Message, which is passed
 * through unchanged to the view's showTabs.
 */
package melvetro;

import android.os.Message;

import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

public final class CreateTabTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final String url;
    public final long tabId;
    public final Message message;

    public CreateTabTask(WebBrowserPresenter webBrowserPresenter, String url, long tabId, Message message) {
        this.presenter = webBrowserPresenter;
        this.url = url;
        this.tabId = tabId;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        webBrowserPresenter.tabManager.addTab(this.url, this.tabId, false);
        webBrowserPresenter.handler.post(new NotifyTabsChangedTask(webBrowserPresenter, webBrowserPresenter.tabManager.getTabs(), this.message));
    }
}
