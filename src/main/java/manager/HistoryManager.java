package manager;

import android.content.Context;

import browserdb.DatabaseProvider;
import database.AppLockDatabaseHelper;

/** The secure browser's visited pages, the rows of the browser_history table. */
public final class HistoryManager {

    private static volatile HistoryManager instance;

    public final AppLockDatabaseHelper dao;

    private HistoryManager(Context context) {
        Context appContext = context.getApplicationContext();
        dao = new AppLockDatabaseHelper(appContext, DatabaseProvider.getDatabaseHelper(appContext));
    }

    public static HistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    instance = new HistoryManager(context);
                }
            }
        }
        return instance;
    }
}
