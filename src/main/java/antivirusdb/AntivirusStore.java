package antivirusdb;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dbcore.AppLockDatabaseHelper;

/**
 * Access to the antivirus database.
 */
public class AntivirusStore extends AppLockDatabaseHelper {
    public final SQLiteOpenHelper helper;

    public AntivirusStore(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
        this.helper = openHelper;
    }
}
