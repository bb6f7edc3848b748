package cytera.db;

import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

public final class CyteRaCreateCallback extends BaseDatabaseHelper.Callback {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated onCreate harmless; every column is NOT NULL, so inserts
        // must supply all five values.
        String sql = "CREATE TABLE IF NOT EXISTS `" + "video_compressed_record" + "` (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "compressed_path TEXT NOT NULL, " +
                "original_path TEXT NOT NULL, " +
                "record_timestamp BIGINT NOT NULL, " +
                "compressed_size BIGINT NOT NULL, " +
                "original_size BIGINT NOT NULL " +
                ")";

        db.execSQL(sql);
    }

    /**
     * Empty, so the existing table is kept unchanged on version changes.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int existingVersion) {
    }
}
