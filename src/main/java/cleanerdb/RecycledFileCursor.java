package cleanerdb;

import android.database.Cursor;
import android.database.CursorWrapper;

import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * Reads rows of the file_recycle_bin table as recycled files.
 */
public final class RecycledFileCursor extends CursorWrapper {

    public RecycledFileCursor(Cursor cursor) {
        super(cursor);
    }

    public RecycledFile getRecycledFile() {
        return new RecycledFile(getLong(getColumnIndexOrThrow("_id")),
                getString(getColumnIndexOrThrow("source_path")),
                getString(getColumnIndexOrThrow("uuid")),
                getLong(getColumnIndexOrThrow("deleted_time")),
                getInt(getColumnIndexOrThrow("type")));
    }
}
