package screenshotdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;

/** The records of screenshots in the recycle bin: file name in the bin, origin and time. */
public final class RecycleBinDao {
    public final Context context;
    public final ScreenshotDbHelper helper;

    public RecycleBinDao(Context context, ScreenshotDbHelper helper) {
        this.context = context.getApplicationContext();
        this.helper = helper;
    }

    /** Records a screenshot moved into the bin; its id is assigned here. Returns the new id, or -1. */
    public long insert(RecycleBinScreenshot screenshot) {
        ContentValues values = new ContentValues();
        values.put("file_name", screenshot.fileName);
        values.put("source_path", screenshot.sourcePath);
        values.put("deleted_time", screenshot.deletedTime);
        return helper.getWritableDatabase().insert(ScreenshotDbHelper.TABLE_RECYCLE_BIN, null, values);
    }

    public boolean delete(RecycleBinScreenshot screenshot) {
        return helper.getWritableDatabase().delete(ScreenshotDbHelper.TABLE_RECYCLE_BIN, "_id = ?",
                new String[]{String.valueOf(screenshot.id)}) > 0;
    }

    /** Every screenshot in the bin, the most recently recycled first. */
    public List<RecycleBinScreenshot> getAll() {
        List<RecycleBinScreenshot> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(ScreenshotDbHelper.TABLE_RECYCLE_BIN,
                new String[]{"_id", "file_name", "source_path", "deleted_time"}, null, null, null, null, "deleted_time DESC")) {
            while (cursor.moveToNext()) {
                list.add(new RecycleBinScreenshot(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }
}
