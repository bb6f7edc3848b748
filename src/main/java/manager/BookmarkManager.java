package manager;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import browserdb.DatabaseProvider;
import logging.Logger;
import ora.lib.securebrowser.model.BookmarkInfo;

/**
 * The secure browser's bookmarks. Bookmarks the user removed wait in pendingRemoves, so the removal
 * can be undone, until pendingRemoveRunnable deletes them.
 */
public final class BookmarkManager {

    public static final Logger LOG = Logger.forClass(BookmarkManager.class);

    private static volatile BookmarkManager instance;

    public final BookmarkDao dao;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lock lock = new ReentrantLock();
    public final ArrayList<BookmarkInfo> pendingRemoves = new ArrayList<>();

    public final Runnable pendingRemoveRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<BookmarkInfo> removes;
            lock.lock();
            try {
                removes = new ArrayList<>(pendingRemoves);
                pendingRemoves.clear();
            } finally {
                lock.unlock();
            }
            for (BookmarkInfo bookmarkInfo : removes) {
                deleteBookmark(bookmarkInfo.bookmarkId, false);
            }
        }
    };

    private BookmarkManager(Context context) {
        Context appContext = context.getApplicationContext();
        dao = new BookmarkDao(appContext, DatabaseProvider.getDatabaseHelper(appContext));
    }

    public static BookmarkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BookmarkManager.class) {
                if (instance == null) {
                    instance = new BookmarkManager(context);
                }
            }
        }
        return instance;
    }

    /** Bookmarks the page, or drops its bookmark when it has one; true when it is now bookmarked. */
    public boolean toggleBookmark(String url, String title) {
        BookmarkInfo bookmark = dao.findByUrl(url);
        if (bookmark != null) {
            deleteBookmark(bookmark.bookmarkId, false);
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("create_time_utc", System.currentTimeMillis());
        values.put("last_visit_time_utc", System.currentTimeMillis());
        return dao.dbHelper.getWritableDatabase().insert("web_url", null, values) >= 0;
    }

    /**
     * Deletes the bookmark's row; with keepPending set a bookmark still waiting in pendingRemoves
     * stays there, otherwise it leaves the list too.
     */
    public boolean deleteBookmark(long bookmarkId, boolean keepPending) {
        boolean deleted = dao.dbHelper.getWritableDatabase()
                .delete("web_url", "_id=?", new String[]{String.valueOf(bookmarkId)}) > 0;
        if (!keepPending) {
            lock.lock();
            try {
                pendingRemoves.removeIf(bookmarkInfo -> bookmarkInfo.bookmarkId == bookmarkId);
            } finally {
                lock.unlock();
            }
        }
        LOG.debug("deleteBookmark, id: " + bookmarkId + ", deleted: " + deleted);
        return deleted;
    }
}
