package browserdata;

import android.content.Context;

import browserdb.DatabaseProvider;
import browserdb.HistoryDao;
import logging.Logger;

/**
 * The secure browser's data: the visited pages of its database.
 */
public final class BrowserDatabaseManager {
    public static final Logger LOG = Logger.forClass(BrowserDatabaseManager.class);

    private static volatile BrowserDatabaseManager instance;

    public final HistoryDao historyDao;

    private BrowserDatabaseManager(Context context) {
        Context appContext = context.getApplicationContext();
        historyDao = new HistoryDao(appContext, DatabaseProvider.getDatabaseHelper(appContext));
    }

    public static BrowserDatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowserDatabaseManager.class) {
                if (instance == null) {
                    instance = new BrowserDatabaseManager(context);
                }
            }
        }
        return instance;
    }
}
