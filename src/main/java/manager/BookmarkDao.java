package manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import database.AppLockDatabaseHelper;
import ora.lib.securebrowser.model.BookmarkInfo;

/** Reads the browser's bookmarks, the rows of the web_url table. */
public final class BookmarkDao extends AppLockDatabaseHelper {

    public BookmarkDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }

    /** The bookmark of the url, or null when it is not bookmarked. */
    public BookmarkInfo findByUrl(String url) {
        try (Cursor cursor = dbHelper.getReadableDatabase().query("web_url",
                new String[]{"_id", "create_time_utc", "last_visit_time_utc", "url", "title"},
                "url=?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new BookmarkInfo(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                    cursor.getString(3), cursor.getString(4));
        }
    }
}
