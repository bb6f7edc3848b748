package swipecleandb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/**
 * The swipe clean database: the completed_photo table records each photo the user has swiped
 * and whether it was deleted.
 */
public final class FenbeVexDbHelper extends BaseDatabaseHelper {
    public static volatile FenbeVexDbHelper instance;

    public FenbeVexDbHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public void setupCallbacks() {
        addCallback(new BaseDatabaseHelper.Callback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `completed_photo` ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "source_id INTEGER NOT NULL UNIQUE, "
                        + "deleted INTEGER NOT NULL DEFAULT 0, "
                        + "completed_time BIGINT NOT NULL DEFAULT 0"
                        + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
