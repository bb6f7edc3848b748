/*
 * Each handled work intent switches the notification reminder off through the shared helper
 * singleton; the intent's contents are ignored.
 */
package ora.lib.main.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import reminder.NotificationReminderHelper;

public class NotificationReminderJobIntentService extends JobIntentService {

    public static final int JOB_ID = 0;

    @Override
    public void onHandleWork(Intent intent) {
        NotificationReminderHelper reminderHelper = NotificationReminderHelper.getInstance(this);
        reminderHelper.setReminderEnabled(false);
    }
}
