/*
 * Fills the tab manager's in-memory state from the database and then refreshes the shared
 * BrowserStateHolder. The tab manager is loaded only on the first run, guarded by its loaded flag:
 * it gets the current tab looked up by the saved current-tab id, plus the full tab list. The
 * BrowserStateHolder is rebuilt on every run. Once both are done, a MultiRunnable is posted to the
 * presenter's handler.
 */
package melvetro;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;

import manager.BrowserStateHolder;
import manager.TabIdUtil;
import manager.TabManager;
import browserdb.DatabaseProvider;
import browserdb.HistoryDao;
import browserdb.TabCursorParser;
import browserdb.TabDao;
import model.TabInfo;
import app.antivirus.MultiRunnable;
import database.AppLockDatabaseHelper;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

public final class LoadTabsTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final Context context;

    public LoadTabsTask(WebBrowserPresenter webBrowserPresenter, Context context) {
        this.presenter = webBrowserPresenter;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        Context context = this.context;
        TabManager tabManager = webBrowserPresenter.tabManager;
        // Tabs are loaded from the database only once
        if (!tabManager.loaded) {
            // The flag is set before the queries, so a later run goes straight to the state-holder
            // refresh.
            tabManager.loaded = true;
            AppLockDatabaseHelper appLockDatabaseHelper = tabManager.dao;
            long currentTabId = TabIdUtil.getCurrentTabId(tabManager.context);
            TabInfo currentTab = null;
            Cursor cursor = null;
            try {
                // The query selects the row whose _id equals the saved current-tab id. moveToLast
                // picks the last match, and an empty result leaves currentTab null.
                cursor = appLockDatabaseHelper.dbHelper.getReadableDatabase().query("tab", null, "_id = ? ", new String[]{String.valueOf(currentTabId)}, null, null, null);
                if (cursor.moveToLast()) {
                    currentTab = TabCursorParser.parseTab(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            tabManager.currentTab = currentTab;
            Lock lock = tabManager.lock;
            // The tab list and closed-tab list are replaced while holding the tab manager's lock.
            // Clearing before addAll makes the list mirror the database rather than append to
            // stale entries.
            lock.lock();
            try {
                tabManager.tabs.clear();
                tabManager.tabs.addAll(tabManager.dao.getTabs());
                tabManager.closedTabs.clear();
            } finally {
                lock.unlock();
            }
        }
        BrowserStateHolder browserStateHolder = BrowserStateHolder.getInstance();
        HashSet tabItems = browserStateHolder.tabItems;
        HashSet historyItems = browserStateHolder.historyItems;
        browserStateHolder.appContext = context.getApplicationContext();
        Lock lock2 = browserStateHolder.lock;
        lock2.lock();
        try {
            // New DAOs are created on each run under the holder's lock. The item sets are then
            // cleared and refilled, so readers holding that lock never see a half-filled set.
            browserStateHolder.historyDao = new HistoryDao(context, DatabaseProvider.getDatabaseHelper(context));
            browserStateHolder.tabDao = new TabDao(context, DatabaseProvider.getDatabaseHelper(context));
            historyItems.clear();
            historyItems.addAll(browserStateHolder.historyDao.getAll());
            tabItems.clear();
            tabItems.addAll(browserStateHolder.tabDao.getAll());
        } finally {
            lock2.unlock();
        }
        // The post comes last, so the posted task runs only after both loads are done.
        this.presenter.handler.post(new MultiRunnable(this.presenter, 5));
    }
}
