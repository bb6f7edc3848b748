package lockcore;

import android.content.Context;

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
}
