package database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Base of the data access classes, under this package's name. */
public class AppLockDatabaseHelper extends dbcore.AppLockDatabaseHelper {

    public AppLockDatabaseHelper(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }
}
