package com.ironsource;

import java.util.ArrayList;

import contract.BookmarkView;
import manager.BookmarkManager;
import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * Worker task by type: 4 removes a bookmark (b) from the bookmark screen (a is its presenter). The
 * bookmark waits in pendingRemoves while the undo message shows, and is deleted for good after.
 */
public final class RemoveBookmarkTask implements Runnable {
    /** How long a removal can be undone: as long as the message bar shows. */
    private static final long UNDO_MILLIS = 4000L;

    public final int type;
    public final Object a;
    public final Object b;

    public RemoveBookmarkTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) a;
        BookmarkInfo bookmark = (BookmarkInfo) b;
        BookmarkManager manager = presenter.bookmarkManager;
        manager.lock.lock();
        try {
            manager.pendingRemoves.add(bookmark);
        } finally {
            manager.lock.unlock();
        }
        manager.handler.removeCallbacks(manager.pendingRemoveRunnable);
        manager.handler.postDelayed(manager.pendingRemoveRunnable, UNDO_MILLIS);
        ArrayList<BookmarkInfo> bookmarks = LoadBookmarksTask.loadBookmarks(manager);
        presenter.handler.post(() -> {
            BookmarkView view = (BookmarkView) presenter.view;
            if (view != null) {
                view.updateBookmarks(bookmarks);
                view.showBookmarkRemoved(bookmark);
            }
        });
    }
}
