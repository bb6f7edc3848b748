package lockcore;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dbcore.AppLockDatabaseHelper;
import logging.Logger;

/** Break-in alerts: the photos taken of whoever failed to unlock a locked app, and their reports. */
public final class BreakInAlertManager {

    public static final Logger LOG = Logger.forClass(BreakInAlertManager.class);

    private static volatile BreakInAlertManager instance;

    public final Context context;
    /** The break_in_report table. */
    public final AppLockDatabaseHelper reportDao;

    private BreakInAlertManager(Context context) {
        this.context = context.getApplicationContext();
        this.reportDao = new AppLockDatabaseHelper(this.context, AppLockDatabase.getInstance(this.context));
    }

    public static BreakInAlertManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BreakInAlertManager.class) {
                if (instance == null) {
                    instance = new BreakInAlertManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Photographs whoever entered the wrong code and records the report. The camera is a device:
     * this stand-in hands back a plain placeholder picture, taken only with the camera permission.
     */
    public void addReport(String packageName, int lockType, String lockCode) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LOG.warn("No camera permission, no break-in photo", null);
            return;
        }
        long time = System.currentTimeMillis();
        File photo = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BreakInReports"), time + ".jpg");
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            LOG.error("Fail to save break-in photo", e);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("timestamp", time);
        values.put("photo_path", photo.getAbsolutePath());
        values.put("lock_type", lockType);
        values.put("lock_code", lockCode);
        values.put("package_name", packageName);
        reportDao.dbHelper.getWritableDatabase().insert("break_in_report", null, values);
    }

    /** Whether reports were taken since the user last looked at them. */
    public boolean hasNewReports() {
        long viewedTime = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getLong("break_in_alerts_viewed_time", 0);
        return DatabaseUtils.queryNumEntries(reportDao.dbHelper.getReadableDatabase(), "break_in_report", "timestamp > ?",
                new String[]{String.valueOf(viewedTime)}) > 0;
    }
}
