package photoclean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ora.lib.similarphoto.model.RecycleBinPhoto;

/**
 * The recycle bin of the similar photo cleaner: photos moved there are kept as files in the
 * app's "photo_recycle_bin" folder and recorded in the recycled_photo table.
 */
public final class PhotoRecycleBinController {
    @SuppressLint("StaticFieldLeak")
    private static volatile PhotoRecycleBinController instance;

    public final Context context;
    public final File folder;
    private final SQLiteOpenHelper dbHelper;

    private PhotoRecycleBinController(Context context) {
        this.context = context.getApplicationContext();
        this.folder = new File(this.context.getFilesDir(), "photo_recycle_bin");
        this.dbHelper = new SQLiteOpenHelper(this.context, "photo_recycle_bin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `recycled_photo` ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "file_name TEXT NOT NULL, "
                        + "source_path TEXT NOT NULL, "
                        + "deleted_time BIGINT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static PhotoRecycleBinController getInstance(Context context) {
        if (instance == null) {
            synchronized (PhotoRecycleBinController.class) {
                if (instance == null) {
                    instance = new PhotoRecycleBinController(context);
                }
            }
        }
        return instance;
    }

    /**
     * The photos moved to the recycle bin before the given time.
     */
    public List<RecycleBinPhoto> getRecycledPhotosBefore(long time) {
        List<RecycleBinPhoto> photos = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("recycled_photo",
                new String[]{"_id", "file_name", "source_path", "deleted_time"},
                "deleted_time < ?", new String[]{String.valueOf(time)}, null, null, "deleted_time ASC")) {
            while (cursor.moveToNext()) {
                photos.add(new RecycleBinPhoto(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return photos;
    }

    /**
     * Moves the photo into the recycle bin folder and records where it came from; false when the
     * file could not be moved.
     */
    public boolean recyclePhoto(File file) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        long now = System.currentTimeMillis();
        String fileName = now + "_" + file.getName();
        File target = new File(folder, fileName);
        if (!file.renameTo(target) && !moveByCopy(file, target)) {
            return false;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("file_name", fileName);
        values.put("source_path", file.getAbsolutePath());
        values.put("deleted_time", now);
        dbHelper.getWritableDatabase().insert("recycled_photo", null, values);
        return true;
    }

    /**
     * Moves the photo back to where it was taken from and forgets it; false when the file could
     * not be moved back.
     */
    public boolean restore(RecycleBinPhoto photo) {
        File source = new File(photo.sourcePath);
        File parent = source.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File stored = new File(folder, photo.fileName);
        if (!stored.renameTo(source) && !moveByCopy(stored, source)) {
            return false;
        }
        dbHelper.getWritableDatabase().delete("recycled_photo", "_id = ?", new String[]{String.valueOf(photo.id)});
        return true;
    }

    /**
     * Deletes the photo's file from the recycle bin and forgets it; false when the file could not
     * be deleted.
     */
    public boolean deletePermanently(RecycleBinPhoto photo) {
        File file = new File(folder, photo.fileName);
        if (file.exists() && !file.delete()) {
            return false;
        }
        dbHelper.getWritableDatabase().delete("recycled_photo", "_id = ?", new String[]{String.valueOf(photo.id)});
        return true;
    }

    private static boolean moveByCopy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            to.delete();
            return false;
        }
        if (!from.delete()) {
            to.delete();
            return false;
        }
        return true;
    }
}
