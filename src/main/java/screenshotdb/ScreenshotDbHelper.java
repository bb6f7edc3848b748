package screenshotdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The screenshot cleaner's database; one instance per process, kept in {@link #instance}. */
public final class ScreenshotDbHelper extends SQLiteOpenHelper {
    public static volatile ScreenshotDbHelper instance;

    public static final String TABLE_RECYCLE_BIN = "recycle_bin_screenshot";

    public ScreenshotDbHelper(Context context, String name, int version) {
        super(context.getApplicationContext(), name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECYCLE_BIN + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "file_name TEXT NOT NULL, "
                + "source_path TEXT, "
                + "deleted_time INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
