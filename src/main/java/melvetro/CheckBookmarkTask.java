/*
 * Checks whether a page is bookmarked under either of two URL forms and reports the result to the
 * tab view. The boolean is built from up to two bookmark lookups, then handed to
 * NotifyBookmarkStateTask, which is posted to the presenter's handler.
 */
package melvetro;

import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class CheckBookmarkTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final String alternateUrl;

    public CheckBookmarkTask(WebBrowserTabPresenter webBrowserTabPresenter, String url, String alternateUrl) {
        this.presenter = webBrowserTabPresenter;
        this.url = url;
        this.alternateUrl = alternateUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserTabPresenter webBrowserTabPresenter = this.presenter;
        boolean bookmarked = webBrowserTabPresenter.bookmarkManager.dao.findByUrl(this.url) != null;
        if (!bookmarked && !this.url.equalsIgnoreCase(this.alternateUrl)) {
            bookmarked = webBrowserTabPresenter.bookmarkManager.dao.findByUrl(this.alternateUrl) != null;
        }
        // The result is posted rather than applied here, so NotifyBookmarkStateTask touches the
        // view from the handler's thread.
        webBrowserTabPresenter.handler.post(new NotifyBookmarkStateTask(webBrowserTabPresenter, bookmarked));
    }
}
