package browserdb;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the data access classes, under this package's name.
 */
public class AppLockDatabaseHelper extends database.AppLockDatabaseHelper {

    public AppLockDatabaseHelper(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }
}
