package y10;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records that the user reached a feature that has a reminder notification: the reminder with that
 * notification id is withdrawn and the time is kept, so the reminder waits before showing again.
 */
public final class EventRecorder {
    @SuppressLint("StaticFieldLeak")
    private static volatile EventRecorder instance;

    public final Context appContext;

    private EventRecorder(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static EventRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (EventRecorder.class) {
                if (instance == null) {
                    instance = new EventRecorder(context);
                }
            }
        }
        return instance;
    }

    public void record(int notificationId) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
        SharedPreferences prefs = appContext.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putLong("feature_used_time_" + notificationId, System.currentTimeMillis()).apply();
        }
    }
}
