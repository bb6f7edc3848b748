package cytera.db;

import android.content.Context;

import database.BaseDatabaseHelper;

import dbhelper.AppLockDatabaseHelper;

/**
 * Adds no behaviour of its own beyond the AppLockDatabaseHelper constructor.
 */
public final class CyteRaOpenHelper extends AppLockDatabaseHelper {
    public CyteRaOpenHelper(Context context, BaseDatabaseHelper database) {
        super(context, database);
    }
}
