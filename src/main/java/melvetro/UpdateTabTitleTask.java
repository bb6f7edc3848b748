/*
 * Stores a new title for one tab, in the "tab" table and in the tab manager's cached TabInfo. The
 * database is updated first, then the cached entry under the manager's lock.
 */
package melvetro;

import android.content.ContentValues;

import manager.TabManager;
import model.TabInfo;
import database.AppLockDatabaseHelper;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class UpdateTabTitleTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String title;

    public UpdateTabTitleTask(WebBrowserTabPresenter webBrowserTabPresenter, long tabId, String title) {
        this.presenter = webBrowserTabPresenter;
        this.tabId = tabId;
        this.title = title;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabManager tabManager = this.presenter.tabManager;
        long tabId = this.tabId;
        String title = this.title;
        AppLockDatabaseHelper appLockDatabaseHelper = tabManager.dao;
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        // If no row has this id, the update changes nothing and no error is raised.
        appLockDatabaseHelper.dbHelper.getWritableDatabase().update("tab", contentValues, "_id = ? ", new String[]{String.valueOf(tabId)});
        // Keep the cached tab in sync with the database
        tabManager.lock.lock();
        try {
            TabInfo tabInfo = tabManager.findTab(tabId);
            // findTab returns null for a tab that is not cached, and then only the database is
            // changed.
            if (tabInfo != null) {
                tabInfo.title = title;
            }
        } finally {
            tabManager.lock.unlock();
        }
    }
}
