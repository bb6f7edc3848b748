/*
 * Hands a tab list and a Message to the presenter's TabsView. It is posted after tab changes such
 * as CreateTabTask.
 */
package melvetro;

import android.os.Message;

import java.util.ArrayList;

import manager.TabIdUtil;
import contract.TabsView;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

public final class NotifyTabsChangedTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final ArrayList tabs;
    public final Message message;

    public NotifyTabsChangedTask(WebBrowserPresenter webBrowserPresenter, ArrayList tabs, Message message) {
        this.presenter = webBrowserPresenter;
        this.tabs = tabs;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        TabsView tabsView = (TabsView) webBrowserPresenter.view;
        // When the presenter has no view, the update is skipped.
        if (tabsView == null) {
            return;
        }
        // The current tab id is read when this task runs, not when it was posted, so it reflects
        // any change made in between.
        tabsView.showTabs(this.tabs, TabIdUtil.getCurrentTabId(webBrowserPresenter.tabManager.context), this.message);
    }
}
