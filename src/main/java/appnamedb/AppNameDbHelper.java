package appnamedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.Logger;

/**
 * Reads and writes the package_to_name table, which maps a package name to its app name.
 */
public final class AppNameDbHelper {
    public static final Logger logger = new Logger("AppNameDbHelper");

    public final SQLiteOpenHelper dbHelper;

    public AppNameDbHelper(Context context) {
        this.dbHelper = new OpenHelper(context.getApplicationContext());
    }

    /** Opens package_name.db and creates its table on first use. */
    public static final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, "package_name.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS package_to_name (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "package_name TEXT NOT NULL UNIQUE, app_name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public boolean updateAppName(String appName, String packageName) {
        ContentValues values = new ContentValues();
        values.put("app_name", appName);
        return dbHelper.getWritableDatabase().update("package_to_name", values, "package_name = ?",
                new String[]{packageName}) > 0;
    }

    public boolean insertAppName(String appName, String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("app_name", appName);
        return dbHelper.getWritableDatabase().insert("package_to_name", null, values) >= 0;
    }
}
