/*
 * Handles a broadcast that may remind the user about a virus pattern update. It stops early when
 * the intent is null, when the remote config flag app/IsVirusPatternUpdateEnabled is false (it is
 * true by default), or when the last check stored in the virus_scan preferences is under 12 hours
 * old. Otherwise it schedules a VirusPatternUpdateReminder.
 */
package ora.lib.antivirus.business.receiver;

import app.core.RemoteConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import notification.VirusPatternUpdateReminder;

import logging.Logger;

import reminder.ReminderScheduler;

/**
 * Receive antivirus pattern update notification.
 */
public class AntivirusPatternUpdateNotificationReceiver extends BroadcastReceiver {

    public static final Logger LOG = new Logger("AntivirusPatternUpdateNotificationReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        LOG.info("==> onReceive");

        // not enabled
        RemoteConfig config = RemoteConfig.getInstance();
        boolean isVirusPatternUpdateEnabled = config.getBoolean("app", "IsVirusPatternUpdateEnabled", true);
        if (!isVirusPatternUpdateEnabled) {
            LOG.info("Virus pattern update not enabled");
            return;
        }

        // checked within 12 hours, no need to notify
        long currentTime = System.currentTimeMillis();
        long lastCheckTime = getLastCheckVirusPatternUpdateTime(context);
        long durationSinceLastCheck = currentTime - lastCheckTime;
        // 43200000 ms is 12 hours. A stored time later than now fails the first test and counts as
        // stale, so the reminder still goes out. A value of 0 (never checked) gives a huge gap and
        // also notifies.
        if (currentTime > lastCheckTime && durationSinceLastCheck < 43200000L) {
            LOG.info("has checked virus pattern within 12 hours, no need to notify");
            return;
        }

        // show notification
        ReminderScheduler reminderScheduler = ReminderScheduler.getInstance(context);
        ReminderScheduler.schedule(new VirusPatternUpdateReminder(reminderScheduler.appContext, true));
    }

    private long getLastCheckVirusPatternUpdateTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        // A missing key gives 0, which the caller treats as never checked.
        return sharedPreferences == null ? 0L : sharedPreferences.getLong("last_check_virus_pattern_update_time", 0L);
    }
}
