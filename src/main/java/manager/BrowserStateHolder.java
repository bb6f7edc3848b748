package manager;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import browserdb.HistoryDao;
import browserdb.TabDao;

/**
 * What the secure browser keeps in memory between its screens: the history and tab rows, the
 * sites the user blocked or allowed, and the per-site desktop mode choices. The sets are read and
 * changed under the lock.
 */
public final class BrowserStateHolder {

    private static final BrowserStateHolder INSTANCE = new BrowserStateHolder();

    public Context appContext;
    public final Lock lock = new ReentrantLock();
    public HistoryDao historyDao;
    public TabDao tabDao;
    public final HashSet<Object> historyItems = new HashSet<>();
    public final HashSet<Object> tabItems = new HashSet<>();
    public final HashSet<String> blockedUrls = new HashSet<>();
    public final HashSet<String> allowedUrls = new HashSet<>();
    /** The data access of the desktop_mode and non_desktop_mode tables, once opened. */
    public dbcore.AppLockDatabaseHelper desktopModeDao;
    public dbcore.AppLockDatabaseHelper nonDesktopModeDao;
    public final HashMap<String, Boolean> desktopModeCache = new HashMap<>();
    public final HashMap<String, Boolean> nonDesktopModeCache = new HashMap<>();

    public static BrowserStateHolder getInstance() {
        return INSTANCE;
    }

    /** Whether the user blocked the (normalized) url. */
    public boolean isBlocked(String url) {
        lock.lock();
        try {
            return blockedUrls.contains(url);
        } finally {
            lock.unlock();
        }
    }
}
