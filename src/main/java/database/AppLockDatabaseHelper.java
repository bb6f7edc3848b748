package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.TabInfo;

/** Base of the data access classes under this package's name; it also reads the browser's tab table. */
public class AppLockDatabaseHelper extends dbcore.AppLockDatabaseHelper {

    public AppLockDatabaseHelper(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }

    /** Every tab of the "tab" table, oldest first. */
    public ArrayList<TabInfo> getTabs() {
        ArrayList<TabInfo> tabs = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("tab", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                tabs.add(new TabInfo(
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("parent_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title"))));
            }
        }
        return tabs;
    }
}
