package clipboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import ora.lib.clipboardmanager.model.ClipContent;

/**
 * Controls the clipboard manager: keeps the history of copied texts, newest first. The
 * application registers its log tag at start.
 */
public final class ClipboardController {
    private static volatile ClipboardController instance;

    private final SQLiteOpenHelper dbHelper;

    private ClipboardController(Context context) {
        dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), "clipboard.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE clip_content (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL, time INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static ClipboardController getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardController.class) {
                if (instance == null) {
                    instance = new ClipboardController(context);
                }
            }
        }
        return instance;
    }

    public ArrayList<ClipContent> getClips() {
        ArrayList<ClipContent> clips = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("clip_content", null, null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                clips.add(new ClipContent(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("content")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time"))));
            }
        }
        return clips;
    }

    /** Records a copied text, unless it is already the newest record. */
    public void addClip(String content, long time) {
        ArrayList<ClipContent> clips = getClips();
        if (!clips.isEmpty() && clips.get(0).content.equals(content)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("time", time);
        dbHelper.getWritableDatabase().insert("clip_content", null, values);
    }

    public boolean updateClip(long id, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        return dbHelper.getWritableDatabase().update("clip_content", values, "_id = ?", new String[] {String.valueOf(id)}) > 0;
    }

    public boolean deleteClip(long id) {
        return dbHelper.getWritableDatabase().delete("clip_content", "_id = ?", new String[] {String.valueOf(id)}) > 0;
    }
}
