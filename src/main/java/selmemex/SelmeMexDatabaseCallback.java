/*
 * Table callback that creates the game_assistant_app table, which has an autoincrement id, a
 * timestamp, package and activity names, and a new-item flag.
 */
package selmemex;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabase;

public final class SelmeMexDatabaseCallback extends BaseDatabase.TableCallback {
    @Override
    public void onUpgrade(SQLiteDatabase db, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_assistant_app` " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, " +
                "package_name TEXT NOT NULL, activity_name TEXT NOT NULL," +
                "is_new INTEGER NOT NULL)");
    }
}
