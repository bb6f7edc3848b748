package browserdb;

import android.database.Cursor;

import model.TabInfo;

/**
 * Reads a row of the tab table.
 */
public final class TabCursorParser {
    private TabCursorParser() {
    }

    public static TabInfo parseTab(Cursor cursor) {
        return new TabInfo(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("parent_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("title")));
    }
}
