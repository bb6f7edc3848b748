package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.WifiEntry;

/** Access to the wifi_security_scan table: the wifi networks the user white-listed. */
public class WifiScanDao extends dbcore.AppLockDatabaseHelper {

    public WifiScanDao(Context context, SQLiteOpenHelper openHelper) {
        super(context, openHelper);
    }

    public List<WifiEntry> getAll() {
        ArrayList<WifiEntry> entries = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("wifi_security_scan", null, null, null,
                null, null, "update_time DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new WifiEntry(
                        cursor.getInt(cursor.getColumnIndexOrThrow("white_listed")) != 0,
                        cursor.getString(cursor.getColumnIndexOrThrow("SSID")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("update_time")),
                        false,
                        cursor.getString(cursor.getColumnIndexOrThrow("name"))));
            }
        }
        return entries;
    }

    public boolean exists(String ssid) {
        try (Cursor cursor = dbHelper.getReadableDatabase().query("wifi_security_scan", new String[]{"SSID"},
                "SSID=? ", new String[]{ssid}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public long insert(WifiEntry entry) {
        return dbHelper.getWritableDatabase().insert("wifi_security_scan", null, toValues(entry));
    }

    public int update(WifiEntry entry) {
        return dbHelper.getWritableDatabase().update("wifi_security_scan", toValues(entry), "SSID=? ",
                new String[]{entry.ssid});
    }

    private static ContentValues toValues(WifiEntry entry) {
        ContentValues values = new ContentValues();
        values.put("SSID", entry.ssid);
        values.put("name", entry.name);
        values.put("white_listed", entry.whiteListed ? 1 : 0);
        values.put("update_time", System.currentTimeMillis());
        return values;
    }
}
