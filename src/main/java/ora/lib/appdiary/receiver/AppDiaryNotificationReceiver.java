/*
 * Broadcast receiver that, while the daily report is enabled, reschedules the daily report and
 * shows the app diary reminder notification. A null intent or a disabled report ends it early.
 */
package ora.lib.appdiary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.Logger;

import lv.DailyReportManager;

import mv.DailyReportPrefs;

import y10.ReminderManager;

import app.notification.reminder.AppDiaryReminderItem;

public class AppDiaryNotificationReceiver extends BroadcastReceiver {
    public static final Logger LOG = new Logger("AppDiaryNotificationReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        LOG.debug("==> onReceive");

        // With the report off, nothing is rescheduled and no notification is shown.
        if (!DailyReportPrefs.isEnabled(context)) {
            LOG.debug("daily report not enabled");
            return;
        }

        // Reschedule the daily report
        DailyReportManager.getInstance(context).reschedule();

        // Show Notification
        ReminderManager reminderManager = ReminderManager.getInstance(context);
        // showReminder is static; the ReminderManager instance is fetched only for its appContext.
        ReminderManager.showReminder(new AppDiaryReminderItem(reminderManager.appContext, true));
    }
}
