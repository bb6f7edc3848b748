/*
 * Presents the bookmark list. attachView takes the shared bookmark and tab managers from the view.
 * Opening a bookmark returns its address to the calling activity. Load, delete and restore are
 * each queued on AppExecutors.EXECUTOR together with this presenter. undoPendingRemoves works on
 * BookmarkManager's state directly: it cancels the manager's main-thread removal callback, empties
 * the pending set under the manager's lock, and then queues a reload. attachView must run before
 * the other methods, since they read the manager fields it fills.
 */
package ora.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;

import mvpview.MvpView;

import bookmarktask.BookmarkTask;

import com.ironsource.LoadBookmarksTask;
import com.ironsource.RemoveBookmarkTask;

import im.AppExecutors;

import contract.BookmarkPresenter;
import contract.BookmarkView;

import java.util.concurrent.locks.Lock;

import manager.BookmarkManager;
import manager.TabManager;

import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;

public class WebBrowserBookmarkPresenter extends BasePresenter implements BookmarkPresenter {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TabManager tabManager;

    public BookmarkManager bookmarkManager;

    @Override
    public final void attachView(MvpView mvpView) {
        // The view is cast to BookmarkView here and to WebBrowserBookmarkActivity below, so
        // attaching any other view type throws ClassCastException.
        BookmarkView browserView = (BookmarkView) mvpView;
        bookmarkManager = BookmarkManager.getInstance(browserView.getContext());
        tabManager = TabManager.getInstance((WebBrowserBookmarkActivity) browserView);
    }

    /** Hands the bookmark's address back to the browser, which opens it in the current tab. */
    @Override
    public final void openBookmark(BookmarkInfo bookmarkInfo) {
        WebBrowserBookmarkActivity activity = (WebBrowserBookmarkActivity) this.view;
        // A detached presenter has a null view, and then the tap is ignored.
        if (activity == null) {
            return;
        }
        activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("url", bookmarkInfo.url));
        activity.finish();
    }

    @Override
    public final void start() {
        // The load is queued on the shared executor rather than run on the caller's thread.
        AppExecutors.EXECUTOR.execute(new LoadBookmarksTask(this, 5));
    }

    @Override
    public final void deleteBookmark(BookmarkInfo bookmarkInfo) {
        AppExecutors.EXECUTOR.execute(new RemoveBookmarkTask(4, this, bookmarkInfo));
    }

    @Override
    public final void restoreBookmark(BookmarkInfo bookmarkInfo) {
        AppExecutors.EXECUTOR.execute(new BookmarkTask(6, this, bookmarkInfo));
    }

    @Override
    public final void undoPendingRemoves() {
        BookmarkManager bookmarkManager = this.bookmarkManager;
        BookmarkManager.LOG.debug("==> undoPendingRemoves");
        // Cancel the scheduled removal and forget the bookmarks waiting for it
        bookmarkManager.handler.removeCallbacks(bookmarkManager.pendingRemoveRunnable);
        // The set is cleared while holding the manager's own lock, the lock it exposes alongside
        // pendingRemoves.
        Lock lock = bookmarkManager.lock;
        lock.lock();
        try {
            bookmarkManager.pendingRemoves.clear();
        } finally {
            lock.unlock();
        }
        // The reload is queued only after the pending set has been emptied, so it reads the set
        // without the cancelled removals.
        AppExecutors.EXECUTOR.execute(new LoadBookmarksTask(this, 5));
    }
}
