package lockdb;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Access to the locked_app table of the app lock database. */
public class AppLockDatabaseHelper extends dbcore.AppLockDatabaseHelper {

    public AppLockDatabaseHelper(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }
}
