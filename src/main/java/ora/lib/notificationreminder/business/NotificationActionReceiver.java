package ora.lib.notificationreminder.business;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

/**
 * Handles the buttons of the reminder notifications: "later" takes the reminder away.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    public static final Logger logger = Logger.forClass(NotificationActionReceiver.class);
    public static final String ACTION_DISMISS = "notification_action_dismiss";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_DISMISS.equals(intent.getAction())) {
            return;
        }
        int id = intent.getIntExtra("key_notification_id", -1);
        logger.debug("Dismiss reminder " + id + " of " + intent.getStringExtra("key_notification_jump_to"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && id != -1) {
            manager.cancel(id);
        }
    }
}
