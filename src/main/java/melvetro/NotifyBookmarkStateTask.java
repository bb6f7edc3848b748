/*
 * Shows a bookmarked or not-bookmarked state on the tab presenter's view. It is posted by
 * CheckBookmarkTask with the lookup result.
 */
package melvetro;

import contract.WebBrowserTabView;
import logging.Logger;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class NotifyBookmarkStateTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final boolean visible;

    public NotifyBookmarkStateTask(WebBrowserTabPresenter webBrowserTabPresenter, boolean visible) {
        this.presenter = webBrowserTabPresenter;
        this.visible = visible;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        // With no view attached there is nothing to update, and the state is dropped.
        if (webBrowserTabView == null) {
            return;
        }
        webBrowserTabView.showBookmarkState(this.visible);
    }
}
