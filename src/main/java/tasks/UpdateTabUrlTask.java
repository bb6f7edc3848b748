package tasks;

import android.content.ContentValues;

import manager.TabManager;
import model.TabInfo;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/** Stores a tab's new address in the tab table and in the cached tab. */
public final class UpdateTabUrlTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String url;

    public UpdateTabUrlTask(WebBrowserTabPresenter presenter, long tabId, String url) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.url = url;
    }

    @Override
    public void run() {
        TabManager tabManager = presenter.tabManager;
        if (tabManager == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        tabManager.dao.dbHelper.getWritableDatabase().update("tab", values, "_id = ? ", new String[]{String.valueOf(tabId)});
        tabManager.lock.lock();
        try {
            TabInfo tab = tabManager.findTab(tabId);
            if (tab != null) {
                tab.url = url;
            }
        } finally {
            tabManager.lock.unlock();
        }
    }
}
