package browserdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Reads the tab table.
 */
public final class TabDao extends AppLockDatabaseHelper {

    public TabDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }

    /** The url of every open tab. */
    public ArrayList<String> getAll() {
        ArrayList<String> urls = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("tab", new String[] {"url"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }
}
