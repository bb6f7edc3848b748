package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** An app database whose tables are created and upgraded by the callbacks its subclass adds. */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    private final ArrayList<Callback> callbacks = new ArrayList<>();

    /** Creates and upgrades one table. */
    public abstract static class Callback {
        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int existingVersion);
    }

    public BaseDatabaseHelper(Context context, String name, int version) {
        super(context.getApplicationContext(), name, null, version);
        setupCallbacks();
    }

    /** Adds the table callbacks of this database. */
    public abstract void setupCallbacks();

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Callback callback : callbacks) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Callback callback : callbacks) {
            callback.onUpgrade(db, oldVersion);
        }
    }
}
