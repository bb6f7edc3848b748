package database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Access to the antivirus_ignore_app table: the apps the user told the antivirus to ignore. */
public class IgnoreAppDao extends AppLockDatabaseHelper {

    public IgnoreAppDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }
}
