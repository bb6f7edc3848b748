package browserdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Reads the browser_history table.
 */
public final class HistoryDao extends AppLockDatabaseHelper {

    public HistoryDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }

    /** The url of every visited page. */
    public ArrayList<String> getAll() {
        ArrayList<String> urls = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("browser_history", new String[] {"url"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }
}
