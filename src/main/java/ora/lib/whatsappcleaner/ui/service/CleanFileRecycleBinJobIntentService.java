/*
 * When the job runs, deletes recycle-bin entries older than a fixed age, whatever the intent
 * holds. It reads every matching row of the file_recycle_bin table into RecycledFile objects and
 * closes the cursor. It then asks RecycledFileManager to delete each file and logs the outcome.
 */
package ora.lib.whatsappcleaner.ui.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import common.Logger;

import cleanerdb.RecycledFileCursor;

import cleanermanager.RecycledFileManager;

import util.CollectionUtils2;

import database.AppLockDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.JobIntentService;

import ora.lib.whatsappcleaner.model.RecycledFile;

public class CleanFileRecycleBinJobIntentService extends JobIntentService {
    public static final Logger logger = Logger.create(CleanFileRecycleBinJobIntentService.class);
    public RecycledFileManager recycleBinManager;

    @Override
    public final void onHandleWork(Intent intent) {
        // The manager is created on the first job and reused for later jobs on this service
        // instance.
        if (recycleBinManager == null) {
            recycleBinManager = new RecycledFileManager(this);
        }
        List<RecycledFile> files = new ArrayList<>();
        AppLockDatabaseHelper dao = recycleBinManager.dao;
        String[] selectionArgs = new String[1];
        // Files that have been in the recycle bin for more than 7 days
        long threshold = System.currentTimeMillis() - 7 * 86400000L;
        SQLiteDatabase readableDatabase = dao.dbHelper.getReadableDatabase();
        // 7 * 86400000 is 604,800,000 ms; with now at 1,000,000,000,000 the cutoff is
        // 999,395,200,000, and rows with a smaller deleted_time are selected.
        selectionArgs[0] = String.valueOf(threshold);
        Cursor cursor = readableDatabase.query("file_recycle_bin", null, "deleted_time < ?", selectionArgs, null, null, null);
        // All rows are gathered before any deletion, so no delete runs while the cursor is open.
        try (RecycledFileCursor recycledFileCursor = new RecycledFileCursor(cursor)) {
            if (recycledFileCursor.moveToFirst()) {
                do {
                    files.add(recycledFileCursor.getRecycledFile());
                } while (recycledFileCursor.moveToNext());
            }
        }
        if (CollectionUtils2.isEmpty(files)) {
            return;
        }
        for (RecycledFile file : files) {
            // A failed delete is logged and the loop goes on to the next file.
            boolean result = recycleBinManager.deleteFile(file);
            if (result) {
                logger.info("Delete file succeed, " + file.toString());
            } else {
                logger.error("Delete file failed, " + file.toString(), null);
            }
        }
    }
}
