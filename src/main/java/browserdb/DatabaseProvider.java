package browserdb;

import android.content.Context;

/**
 * Hands out the one open Secure Browser database.
 */
public final class DatabaseProvider {
    private static volatile BrowserDatabaseHelper databaseHelper;

    private DatabaseProvider() {
    }

    public static BrowserDatabaseHelper getDatabaseHelper(Context context) {
        if (databaseHelper == null) {
            synchronized (DatabaseProvider.class) {
                if (databaseHelper == null) {
                    databaseHelper = new BrowserDatabaseHelper(context);
                }
            }
        }
        return databaseHelper;
    }
}
