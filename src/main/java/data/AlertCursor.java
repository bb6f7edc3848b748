package data;

import android.database.Cursor;

/** A cursor over the break-in alert table, with its column indexes looked up once. */
public class AlertCursor {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIME = "timestamp";
    public static final String COLUMN_PHOTO_PATH = "photo_path";
    public static final String COLUMN_LOCK_TYPE = "lock_type";
    public static final String COLUMN_LOCK_CODE = "lock_code";
    public static final String COLUMN_PACKAGE_NAME = "package_name";

    public final Cursor cursor;
    public final int idColumn;
    public final int timeColumn;
    public final int photoPathColumn;
    public final int lockTypeColumn;
    public final int lockCodeColumn;
    public final int packageNameColumn;
    /** Column of the value kept per selected alert: its photo path, which is deleted with it. */
    public final int valueColumnIndex;

    public AlertCursor(Cursor cursor) {
        this(cursor, cursor == null ? -1 : cursor.getColumnIndex(COLUMN_PHOTO_PATH));
    }

    /** A holder over the given cursor, which may be null for an empty list; columns are -1 then. */
    public AlertCursor(Cursor cursor, int valueColumnIndex) {
        this.cursor = cursor;
        idColumn = cursor != null ? cursor.getColumnIndex(COLUMN_ID) : -1;
        timeColumn = cursor != null ? cursor.getColumnIndex(COLUMN_TIME) : -1;
        photoPathColumn = cursor != null ? cursor.getColumnIndex(COLUMN_PHOTO_PATH) : -1;
        lockTypeColumn = cursor != null ? cursor.getColumnIndex(COLUMN_LOCK_TYPE) : -1;
        lockCodeColumn = cursor != null ? cursor.getColumnIndex(COLUMN_LOCK_CODE) : -1;
        packageNameColumn = cursor != null ? cursor.getColumnIndex(COLUMN_PACKAGE_NAME) : -1;
        this.valueColumnIndex = valueColumnIndex;
    }

    /** The id of the alert at the cursor's current row. */
    public long getAlertId() {
        return cursor.getLong(idColumn);
    }

    public long getId() {
        return getAlertId();
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
