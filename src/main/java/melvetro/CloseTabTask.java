/*
 * Deletes the bookmark with the given id, then posts a ShowNotBookmarkedTask to the presenter's
 * handler so the tab can show its new state. Despite the class name, no tab is touched.
 */
package melvetro;

import com.applovin.impl.communicator.ShowNotBookmarkedTask;

import manager.BookmarkManager;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class CloseTabTask implements Runnable {

    public final long bookmarkId;
    public final WebBrowserTabPresenter presenter;

    public CloseTabTask(WebBrowserTabPresenter webBrowserTabPresenter, long bookmarkId) {
        this.presenter = webBrowserTabPresenter;
        this.bookmarkId = bookmarkId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserTabPresenter webBrowserTabPresenter = this.presenter;
        BookmarkManager bookmarkManager = webBrowserTabPresenter.bookmarkManager;
        long bookmarkId = this.bookmarkId;
        // The delete runs before the post, so the follow-up task only runs after the bookmark row
        // is gone.
        bookmarkManager.deleteBookmark(bookmarkId, false);
        webBrowserTabPresenter.handler.post(new ShowNotBookmarkedTask(webBrowserTabPresenter, 5));
    }
}
