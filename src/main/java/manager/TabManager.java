package manager;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import database.AppLockDatabaseHelper;
import logging.Logger;
import model.TabInfo;

/**
 * The secure browser's tabs: kept in the tab table, cached in memory once loaded, with the
 * current tab's id in the preferences. Closed tabs wait in closedTabs until they are deleted.
 */
public final class TabManager {

    public static final Logger logger = Logger.forClass(TabManager.class);

    private static volatile TabManager instance;

    public final Context context;
    public final Context appContext;
    public final Lock lock = new ReentrantLock();
    public final AppLockDatabaseHelper dao;
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    public final ArrayList<TabInfo> closedTabs = new ArrayList<>();
    public final ArrayList<Object> listeners = new ArrayList<>();
    public volatile boolean loaded;
    public TabInfo currentTab;

    /** Told when the text zoom of the tabs changes. */
    public interface TabListener {
        void onTextZoomChanged(int textZoom);
    }

    /** Told which tab is selected. */
    public interface Listener {
        void onTabSelected(int position);
    }

    private TabManager(Context context) {
        this.context = context.getApplicationContext();
        this.appContext = this.context;
        this.dao = new AppLockDatabaseHelper(this.context, new TabDatabase(this.context));
    }

    public static TabManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TabManager.class) {
                if (instance == null) {
                    instance = new TabManager(context);
                }
            }
        }
        return instance;
    }

    /** A copy of the open tabs. */
    public ArrayList<TabInfo> getTabs() {
        lock.lock();
        try {
            return new ArrayList<>(tabs);
        } finally {
            lock.unlock();
        }
    }

    /** The open tab with the id, or null. Callers hold the lock. */
    public TabInfo findTab(long tabId) {
        for (TabInfo tab : tabs) {
            if (tab.id == tabId) {
                return tab;
            }
        }
        return null;
    }

    /** Opens a tab on the url (a blank tab for null); it becomes current when select is set or none is. */
    public TabInfo addTab(String url, long parentId, boolean select) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("parent_id", parentId);
        values.put("create_time", System.currentTimeMillis());
        long id = dao.dbHelper.getWritableDatabase().insert("tab", null, values);
        TabInfo tab = new TabInfo(id, parentId, url, null);
        lock.lock();
        try {
            tabs.add(tab);
            if (select || currentTab == null) {
                currentTab = tab;
                TabIdUtil.setCurrentTabId(context, id);
            }
        } finally {
            lock.unlock();
        }
        return tab;
    }

    /**
     * Closes a tab: it leaves the open tabs for closedTabs, so it can still be restored, and its
     * row is deleted at once only when delete is set. Closing the current tab makes the last
     * remaining one current.
     */
    public void removeTab(long tabId, boolean delete) {
        lock.lock();
        try {
            TabInfo tab = findTab(tabId);
            if (tab != null) {
                tabs.remove(tab);
                closedTabs.add(tab);
            }
            if (currentTab != null && currentTab.id == tabId) {
                currentTab = tabs.isEmpty() ? null : tabs.get(tabs.size() - 1);
                TabIdUtil.setCurrentTabId(context, TabIdUtil.idOf(currentTab));
            }
        } finally {
            lock.unlock();
        }
        if (delete) {
            deleteTab(tabId);
        }
    }

    /**
     * Closes every tab and deletes their rows; with keepOne a blank tab is opened in their place.
     */
    public void clearTabs(boolean keepOne) {
        dao.dbHelper.getWritableDatabase().delete("tab", null, null);
        lock.lock();
        try {
            tabs.clear();
            closedTabs.clear();
            currentTab = null;
        } finally {
            lock.unlock();
        }
        TabIdUtil.setCurrentTabId(context, 0L);
        if (keepOne) {
            addTab(null, 0L, true);
        }
    }

    /** Closes the tab if it is open and deletes its row for good. */
    public void deleteTab(long tabId) {
        removeTab(tabId, false);
        dao.dbHelper.getWritableDatabase().delete("tab", "_id = ?", new String[]{String.valueOf(tabId)});
        lock.lock();
        try {
            closedTabs.removeIf(tab -> tab.id == tabId);
        } finally {
            lock.unlock();
        }
    }
}
