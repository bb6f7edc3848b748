package browserdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/**
 * Opens the Secure Browser database: visited pages, bookmarks, tabs, the per-site desktop mode
 * choices and the sites the user blocked or allowed. The application registers its log tag at
 * start.
 */
public final class BrowserDatabaseHelper extends BaseDatabaseHelper {

    public BrowserDatabaseHelper(Context context) {
        super(context, "secure_browser.db", 1);
    }

    @Override
    public void setupCallbacks() {
        addCallback(new Callback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `browser_history` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT NOT NULL UNIQUE, title TEXT, last_visit_time_utc INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `web_url` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT NOT NULL UNIQUE, title TEXT, create_time_utc INTEGER NOT NULL DEFAULT 0, "
                        + "last_visit_time_utc INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tab` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT, title TEXT, parent_id INTEGER NOT NULL DEFAULT 0, "
                        + "create_time INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `desktop_mode` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "host TEXT NOT NULL UNIQUE)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `non_desktop_mode` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "host TEXT NOT NULL UNIQUE)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_url` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT NOT NULL UNIQUE)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `allowed_url` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT NOT NULL UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
