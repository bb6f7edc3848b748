/*
 * Records a page visit in browser history, and also refreshes a matching bookmark's last-visit
 * time. The history write happens first with the URL, an optional title and the current time. The
 * URL is then looked up among bookmarks; when it is found, that bookmark's row in "web_url" gets
 * the same kind of timestamp. The two writes are independent.
 */
package melvetro;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import manager.BookmarkManager;
import database.AppLockDatabaseHelper;
import logging.Logger;
import ora.lib.securebrowser.model.BookmarkInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class SaveHistoryTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final String title;

    public SaveHistoryTask(WebBrowserTabPresenter webBrowserTabPresenter, String url, String title) {
        this.presenter = webBrowserTabPresenter;
        this.url = url;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserTabPresenter webBrowserTabPresenter = this.presenter;
        AppLockDatabaseHelper appLockDatabaseHelper = webBrowserTabPresenter.historyDao;
        boolean saved = false;
        ContentValues contentValues = new ContentValues();
        contentValues.put("url", this.url);
        // The title column is left out when the title is null or empty, so a blank title is never
        // written.
        if (!TextUtils.isEmpty(this.title)) {
            contentValues.put("title", this.title);
        }
        contentValues.put("last_visit_time_utc", Long.valueOf(System.currentTimeMillis()));
        // SQLiteDatabase.replace returns the new row id, or -1 on error, so only a positive id
        // counts as saved.
        if (appLockDatabaseHelper.dbHelper.getWritableDatabase().replace("browser_history", null, contentValues) > 0) {
            saved = true;
        }
        if (!saved) {
            Logger logger = WebBrowserTabPresenter.logger;
            logger.d("Fail to save history, url: " + this.url, null);
        }
        // A bookmarked url also gets its last visit time updated
        BookmarkInfo bookmarkInfo = webBrowserTabPresenter.bookmarkManager.dao.findByUrl(this.url);
        if (bookmarkInfo != null) {
            BookmarkManager bookmarkManager = webBrowserTabPresenter.bookmarkManager;
            long bookmarkId = bookmarkInfo.bookmarkId;
            // A second clock reading is taken, so the bookmark time can differ slightly from the
            // history row's time.
            long currentTimeMillis = System.currentTimeMillis();
            AppLockDatabaseHelper bookmarkDao = bookmarkManager.dao;
            ContentValues visitValues = new ContentValues();
            visitValues.put("last_visit_time_utc", Long.valueOf(currentTimeMillis));
            SQLiteDatabase writableDatabase = bookmarkDao.dbHelper.getWritableDatabase();
            writableDatabase.update("web_url", visitValues, "_id=?", new String[]{String.valueOf(bookmarkId)});
        }
    }
}
