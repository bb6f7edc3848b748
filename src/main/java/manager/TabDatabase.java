package manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/** The database of the browser's tabs. */
public final class TabDatabase extends BaseDatabaseHelper {

    public TabDatabase(Context context) {
        super(context, "browser_tabs.db", 1);
    }

    @Override
    public void setupCallbacks() {
        addCallback(new Callback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tab` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "url TEXT, title TEXT, parent_id INTEGER NOT NULL DEFAULT 0, "
                        + "create_time INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
