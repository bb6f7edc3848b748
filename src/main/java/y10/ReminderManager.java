package y10;

import android.annotation.SuppressLint;
import android.content.Context;

import app.notification.reminder.ReminderItem;

/** Posts reminder notifications, each only when its item says it is due. */
public final class ReminderManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile ReminderManager instance;

    public final Context appContext;

    private ReminderManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ReminderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReminderManager.class) {
                if (instance == null) {
                    instance = new ReminderManager(context);
                }
            }
        }
        return instance;
    }

    /** Shows the item's notification if it wants to remind now; true when it was posted. */
    public static boolean showReminder(ReminderItem item) {
        if (item == null || !item.shouldRemind()) {
            return false;
        }
        boolean shown = item.showNotification();
        item.onNotificationShown(shown);
        return shown;
    }
}
