package dbcore;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Base of the data access classes: the context and the database they read and write. */
public class AppLockDatabaseHelper {

    public final Context context;
    public final SQLiteOpenHelper openHelper;
    /** The same database, under the name some data access classes use. */
    public final SQLiteOpenHelper dbHelper;

    public AppLockDatabaseHelper(Context context, SQLiteOpenHelper openHelper) {
        this.context = context.getApplicationContext();
        this.openHelper = openHelper;
        this.dbHelper = openHelper;
    }
}
