/*
 * Holds the process-wide controller for the swipe-clean data. It lazily opens a shared
 * FenbeVexDbHelper and wraps it in a CompletedPhotoDao, and it can clear the deleted flag on a
 * completed photo. The items list is filled from outside by GroupAccumulator, one album at a time.
 */
package fenbevex;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dbcore.AppLockDatabaseHelper;

import java.util.ArrayList;

import swipecleandb.CompletedPhotoDao;
import swipecleandb.FenbeVexDbHelper;

import fenbevex.model.CleanItem;

public final class FenbeVexController {

    public static volatile FenbeVexController instance;
    public final Context context;
    public final CompletedPhotoDao database;
    /**
     * Starts out null and must be assigned before a GroupAccumulator adds albums to it.
     */
    public ArrayList items;

    public FenbeVexController(Context appContext) {
        this.context = appContext.getApplicationContext();
        if (FenbeVexDbHelper.instance == null) {
            synchronized (FenbeVexDbHelper.class) {
                if (FenbeVexDbHelper.instance == null) {
                    FenbeVexDbHelper.instance = new FenbeVexDbHelper(this.context, "swipe_clean.db", 1);
                }
            }
        }
        FenbeVexDbHelper fenbeVexDatabaseHelper = FenbeVexDbHelper.instance;
        this.database = new CompletedPhotoDao(this.context, fenbeVexDatabaseHelper);
    }

    public static FenbeVexController getInstance(Context context2) {
        if (instance == null) {
            synchronized (FenbeVexController.class) {
                if (instance == null) {
                    instance = new FenbeVexController(context2);
                }
            }
        }
        return instance;
    }

    public final void restoreItem(CleanItem item) {
        // The numeric source id is turned into a string because SQLite selection arguments are
        // passed as strings.
        String id = String.valueOf(item.sourceId);
        AppLockDatabaseHelper database = this.database;
        ContentValues values = new ContentValues();
        values.put("deleted", Integer.valueOf(0));
        SQLiteDatabase writableDatabase = database.openHelper.getWritableDatabase();
        // Sets deleted back to 0 on every completed_photo row with this source id; if no row
        // matches, the table is left unchanged.
        writableDatabase.update("completed_photo", values, "source_id = ?", new String[]{id});
    }
}
