package antivirusdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the antivirus database, which holds the apps the user told the antivirus to ignore.
 */
public final class AntivirusDbHelper extends SQLiteOpenHelper {
    private static volatile AntivirusDbHelper instance;

    private AntivirusDbHelper(Context context) {
        super(context.getApplicationContext(), "antivirus.db", null, 1);
    }

    public static AntivirusDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AntivirusDbHelper.class) {
                if (instance == null) {
                    instance = new AntivirusDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS antivirus_ignore_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "package_name TEXT NOT NULL, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
