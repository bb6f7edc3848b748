package reminder;

import android.annotation.SuppressLint;
import android.content.Context;

import app.notification.reminder.ReminderItem;
import y10.ReminderManager;

/** Shows reminder notifications that are due, under the name the antivirus receivers use. */
public final class ReminderScheduler {
    @SuppressLint("StaticFieldLeak")
    private static volatile ReminderScheduler instance;

    public final Context appContext;

    private ReminderScheduler(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ReminderScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (ReminderScheduler.class) {
                if (instance == null) {
                    instance = new ReminderScheduler(context);
                }
            }
        }
        return instance;
    }

    public static boolean schedule(ReminderItem item) {
        return ReminderManager.showReminder(item);
    }
}
