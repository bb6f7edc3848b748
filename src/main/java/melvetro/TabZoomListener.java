/*
 * Forwards text-zoom changes from the tab manager to the tab presenter's view, which displays the
 * new zoom.
 */
package melvetro;

import manager.TabManager;
import contract.WebBrowserTabView;
import logging.Logger;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class TabZoomListener implements TabManager.TabListener {

    public final WebBrowserTabPresenter presenter;

    public TabZoomListener(WebBrowserTabPresenter webBrowserTabPresenter) {
        this.presenter = webBrowserTabPresenter;
    }

    @Override
    public final void onTextZoomChanged(int textZoom) {
        Logger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        // With no view attached, the change is ignored; nothing queues it for later.
        if (webBrowserTabView == null) {
            return;
        }
        webBrowserTabView.showTextZoom(textZoom);
    }
}
