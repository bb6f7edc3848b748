package com.ironsource;

import android.database.Cursor;

import java.util.ArrayList;

import contract.BookmarkView;
import manager.BookmarkManager;
import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

/**
 * Worker task by type: 5 reads the bookmarks, newest first and without the ones waiting to be
 * removed, and shows them on the bookmark screen (target is its presenter).
 */
public final class LoadBookmarksTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadBookmarksTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        WebBrowserBookmarkPresenter presenter = (WebBrowserBookmarkPresenter) target;
        ArrayList<BookmarkInfo> bookmarks = loadBookmarks(presenter.bookmarkManager);
        presenter.handler.post(() -> {
            BookmarkView view = (BookmarkView) presenter.view;
            if (view != null) {
                view.updateBookmarks(bookmarks);
            }
        });
    }

    /** The stored bookmarks, newest first, leaving out those waiting in pendingRemoves. */
    public static ArrayList<BookmarkInfo> loadBookmarks(BookmarkManager manager) {
        ArrayList<BookmarkInfo> bookmarks = new ArrayList<>();
        try (Cursor cursor = manager.dao.dbHelper.getReadableDatabase().query("web_url",
                new String[]{"_id", "create_time_utc", "last_visit_time_utc", "url", "title"},
                null, null, null, null, "create_time_utc DESC")) {
            while (cursor.moveToNext()) {
                bookmarks.add(new BookmarkInfo(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        manager.lock.lock();
        try {
            bookmarks.removeAll(manager.pendingRemoves);
        } finally {
            manager.lock.unlock();
        }
        return bookmarks;
    }
}
