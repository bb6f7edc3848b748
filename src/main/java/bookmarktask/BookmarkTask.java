package bookmarktask;

import com.ironsource.LoadBookmarksTask;

import java.util.concurrent.locks.Lock;

import manager.BookmarkManager;
import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * Bookmark work by type: 6 keeps a bookmark the user removed and then took back, and shows the
 * list again.
 */
public final class BookmarkTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object value;

    public BookmarkTask(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) target;
                BookmarkInfo bookmarkInfo = (BookmarkInfo) value;
                BookmarkManager bookmarkManager = presenter.bookmarkManager;
                Lock lock = bookmarkManager.lock;
                lock.lock();
                try {
                    bookmarkManager.pendingRemoves.removeIf(info -> info.bookmarkId == bookmarkInfo.bookmarkId);
                } finally {
                    lock.unlock();
                }
                new LoadBookmarksTask(presenter, 5).run();
                break;
            }
        }
    }
}
