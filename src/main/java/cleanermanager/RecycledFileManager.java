package cleanermanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.UUID;

import cleanerdb.RecycledFileCursor;
import database.AppLockDatabaseHelper;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * The recycle bin of the WhatsApp cleaner: each file moved there is kept in the app's
 * "file_recycle_bin" folder under its uuid and recorded in the file_recycle_bin table.
 */
public final class RecycledFileManager {
    private static SQLiteOpenHelper openHelper;

    public final Context context;
    public final File folder;
    public final AppLockDatabaseHelper dao;

    public RecycledFileManager(Context context) {
        this.context = context.getApplicationContext();
        this.folder = new File(this.context.getFilesDir(), "file_recycle_bin");
        this.dao = new AppLockDatabaseHelper(this.context, openHelper(this.context));
    }

    private static synchronized SQLiteOpenHelper openHelper(Context context) {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(context, "file_recycle_bin.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS file_recycle_bin ("
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "source_path TEXT NOT NULL, "
                            + "uuid TEXT NOT NULL, "
                            + "deleted_time INTEGER NOT NULL, "
                            + "type INTEGER NOT NULL DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return openHelper;
    }

    /** The stored copy of a recycled file. */
    public File getStoredFile(RecycledFile file) {
        return new File(folder, file.uuid);
    }

    /** Every file in the recycle bin, the latest deleted first. */
    public ArrayList<RecycledFile> getRecycledFiles() {
        ArrayList<RecycledFile> files = new ArrayList<>();
        try (RecycledFileCursor cursor = new RecycledFileCursor(dao.dbHelper.getReadableDatabase()
                .query("file_recycle_bin", null, null, null, null, null, "deleted_time DESC"))) {
            while (cursor.moveToNext()) {
                files.add(cursor.getRecycledFile());
            }
        }
        return files;
    }

    /** Moves a file into the recycle bin and records where it came from; false when it can't. */
    public boolean recycleFile(File file) {
        String uuid = UUID.randomUUID().toString();
        try {
            folder.mkdirs();
            Files.move(file.toPath(), new File(folder, uuid).toPath());
        } catch (IOException e) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("source_path", file.getAbsolutePath());
        values.put("uuid", uuid);
        values.put("deleted_time", System.currentTimeMillis());
        dao.dbHelper.getWritableDatabase().insert("file_recycle_bin", null, values);
        return true;
    }

    /** Deletes the stored copy for good and forgets it; false when the copy could not be deleted. */
    public boolean deleteFile(RecycledFile file) {
        File stored = getStoredFile(file);
        if (stored.exists() && !stored.delete()) {
            return false;
        }
        removeRecord(file);
        return true;
    }

    /** Moves the stored copy back to where it came from and forgets it; false when it can't. */
    public boolean restoreFile(RecycledFile file) {
        File stored = getStoredFile(file);
        File target = new File(file.sourcePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            Files.move(stored.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return false;
        }
        removeRecord(file);
        return true;
    }

    private void removeRecord(RecycledFile file) {
        dao.dbHelper.getWritableDatabase().delete("file_recycle_bin", "_id = ?", new String[] {String.valueOf(file.id)});
    }
}
