/*
 * Database subclass whose only change is to register the callback that creates its single table.
 */
package selmemex;

import android.content.Context;

import database.BaseDatabase;

public final class SelmeMexDatabase extends BaseDatabase {

    /**
     * Volatile so that an assignment made on one thread is seen by others.
     */
    public static volatile SelmeMexDatabase instance;

    public SelmeMexDatabase(Context context, String dbPath, int version) {
        super(context, dbPath, version);
    }

    @Override
    public void registerTables() {
        addTableCallback(new SelmeMexDatabaseCallback());
    }
}
