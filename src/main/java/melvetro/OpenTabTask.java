/*
 * Adds a tab with the given URL and id, passing true to addTab where CreateTabTask passes false.
 * It then posts a ShowOpenedTabTask with the updated tab list and the TabInfo returned for the new
 * tab.
 */
package melvetro;

import com.applovin.impl.ShowOpenedTabTask;

import model.TabInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

public final class OpenTabTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final String url;
    public final long tabId;

    public OpenTabTask(WebBrowserPresenter webBrowserPresenter, String url, long tabId) {
        this.presenter = webBrowserPresenter;
        this.url = url;
        this.tabId = tabId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        TabInfo tabInfo = webBrowserPresenter.tabManager.addTab(this.url, this.tabId, true);
        // Both the list and the new tab's info are read after addTab, so the posted task sees the
        // tab already included.
        webBrowserPresenter.handler.post(new ShowOpenedTabTask(webBrowserPresenter, webBrowserPresenter.tabManager.getTabs(), tabInfo, 1));
    }
}
