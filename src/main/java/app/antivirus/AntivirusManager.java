/*
 * Process-wide singleton that owns the antivirus database access objects, the package manager and
 * a report preference store, and reads the ignored-apps table. getInstance builds it once with
 * double-checked locking. getIgnoredApps queries the store's helper directly rather than going
 * through the DAO.
 */
package app.antivirus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import antivirusdb.AntivirusDbHelper;
import antivirusdb.AntivirusStore;
import database.IgnoreAppDao;

import scan.model.IgnoredApp;

import java.util.ArrayList;

import logging.Logger;

import preferences.PreferenceStore;

public final class AntivirusManager {

    public static final Logger log = Logger.forClass(AntivirusManager.class);
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully built fields. Only the
     * first caller's context is kept; later contexts are ignored.
     */
    public static volatile AntivirusManager sInstance;
    public final Context appContext;
    public final AntivirusStore dbHelper;
    public final IgnoreAppDao ignoreAppDao;
    public final PackageManager packageManager;
    public final PreferenceStore reporter;

    public AntivirusManager(Context context) {
        // Holding the application context rather than the caller's keeps an activity from being
        // retained by the singleton.
        appContext = context.getApplicationContext();
        // The store and the DAO are both built on whatever AntivirusDbHelper.getInstance returns
        // for this context.
        dbHelper = new AntivirusStore(context, AntivirusDbHelper.getInstance(context));
        ignoreAppDao = new IgnoreAppDao(context, AntivirusDbHelper.getInstance(context));
        packageManager = this.appContext.getPackageManager();
        reporter = new PreferenceStore("AntivirusReport");
    }

    public static AntivirusManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AntivirusManager.class) {
                if (sInstance == null) {
                    sInstance = new AntivirusManager(context);
                }
            }
        }
        return sInstance;
    }

    public final ArrayList getIgnoredApps() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase db = dbHelper.helper.getReadableDatabase();
        // Reads every column of every row, newest timestamp first, so an empty table gives an
        // empty list.
        Cursor query = db.query("antivirus_ignore_app", null, null, null, null, null, "timestamp DESC");
        int columnIndex = query.getColumnIndex("package_name");
        try {
            if (query.moveToFirst()) {
                do {
                    String packageName = query.getString(columnIndex);
                    IgnoredApp ignoredApp = new IgnoredApp(packageName);
                    arrayList.add(ignoredApp);
                } while (query.moveToNext());
            }
        } catch (Throwable th) {
            // On any failure the cursor is still closed. An error from close is attached as
            // suppressed, so the original error is the one rethrown.
            try {
                query.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        query.close();
        return arrayList;
    }
}
