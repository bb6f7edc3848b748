package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/** The wifi security database: the white-listed networks. */
public final class WifiScanDatabase extends BaseDatabaseHelper {

    public WifiScanDatabase(Context context) {
        super(context, "wifi_security.db", 1);
    }

    @Override
    public void setupCallbacks() {
        addCallback(new Callback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_security_scan` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "SSID TEXT NOT NULL UNIQUE, name TEXT, white_listed INTEGER NOT NULL DEFAULT 0, "
                        + "update_time INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
