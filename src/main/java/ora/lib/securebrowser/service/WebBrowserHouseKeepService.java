/*
 * Prunes or wipes the browser's stored data as a background job. When the intent has the
 * "clear_all" extra set, it deletes every history row, clears the tabs, and empties the
 * desktop-mode and non-desktop-mode caches and tables. It also drops WebView client certificate
 * preferences. Otherwise it counts the history rows and, above 2000, deletes every row older than
 * the 2000th newest visit time.
 */
package ora.lib.securebrowser.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.webkit.WebView;

import androidx.core.app.JobIntentService;

import browserdata.BrowserDatabaseManager;
import manager.BrowserStateHolder;
import manager.TabManager;

import java.util.concurrent.locks.Lock;

import logging.Logger;

import logutil.DebugLogger;

public class WebBrowserHouseKeepService extends JobIntentService {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        String defaultTag = Logger.DEFAULT_TAG;
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // A missing extra reads as false, so an intent without it takes the trimming path.
        boolean clearAllData = intent.getBooleanExtra("clear_all", false);
        if (clearAllData) {
            BrowserDatabaseManager.getInstance(this).historyDao.dbHelper.getWritableDatabase()
                    .delete("browser_history", null, null);
            TabManager.getInstance(this).clearTabs(false);
            BrowserStateHolder browserStateHolder = BrowserStateHolder.getInstance();
            Lock lock = browserStateHolder.lock;
            // The mode caches and tables are cleared only when both DAOs exist; if either is null,
            // none of the four is touched.
            if (browserStateHolder.desktopModeDao != null && browserStateHolder.nonDesktopModeDao != null) {
                // Only the in-memory caches are cleared under the holder's lock; the two table
                // deletes run after it is released.
                lock.lock();
                try {
                    browserStateHolder.desktopModeCache.clear();
                    browserStateHolder.nonDesktopModeCache.clear();
                } finally {
                    lock.unlock();
                }
                browserStateHolder.desktopModeDao.dbHelper.getWritableDatabase()
                        .delete("desktop_mode", null, null);
                browserStateHolder.nonDesktopModeDao.dbHelper.getWritableDatabase()
                        .delete("non_desktop_mode", null, null);
            }

            // A null callback means no completion notice is wanted for clearing the stored client
            // certificate choices.
            WebView.clearClientCertPreferences(null);

        } else {
            BrowserDatabaseManager dbManager = BrowserDatabaseManager.getInstance(this);
            Logger logger = BrowserDatabaseManager.LOG;
            SQLiteOpenHelper dbHelper = dbManager.historyDao.dbHelper;
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            int historyCount;
            Cursor countCursor = null;
            try {
                countCursor = readableDatabase.query("browser_history", new String[]{"COUNT(*) AS item_count"},
                        null, null, null, null, null);
                // An empty cursor gives a count of 0, which takes the early return below.
                historyCount = countCursor.moveToFirst()
                        ? countCursor.getInt(countCursor.getColumnIndex("item_count")) : 0;
            } finally {
                if (countCursor != null) {
                    countCursor.close();
                }
            }
            // For example, 2000 rows returns here without deleting; 2001 rows goes on to trim.
            if (historyCount <= 2000L) {
                DebugLogger.log("No need to remove obsolete histories, historyCount: ", historyCount, logger);
                return;
            }
            // Keep the 2000 most recent entries and delete everything visited before the oldest of them
            long oldestKeptTime;
            // Rows come newest first and are limited to 2000, so the last row holds the oldest
            // visit time still kept. With 2500 rows whose 2000th newest time is T, rows before T
            // are deleted, while rows sharing time T stay.
            try (Cursor timeCursor = dbHelper.getReadableDatabase().query("browser_history",
                    new String[]{"last_visit_time_utc"}, null, null, null, null,
                    "last_visit_time_utc DESC", String.valueOf(2000L))) {
                if (timeCursor != null && timeCursor.moveToLast()) {
                    oldestKeptTime = timeCursor.getLong(timeCursor.getColumnIndex("last_visit_time_utc"));
                } else {
                    // With no row to read, the cutoff 0 deletes only rows whose time is below
                    // zero.
                    oldestKeptTime = 0L;
                }
            }
            // The strict "<" keeps the row at the cutoff time itself; delete returns the number of
            // rows removed, which is logged.
            int deletedRows = dbHelper.getWritableDatabase().delete("browser_history", "last_visit_time_utc<?",
                    new String[]{String.valueOf(oldestKeptTime)});
            DebugLogger.log("Removed obsolete histories, deletedRows: ", deletedRows, logger);
        }
    }
}
