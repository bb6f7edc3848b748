package lv;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import logging.Logger;
import mv.DailyReportPrefs;
import ora.lib.appdiary.receiver.AppDiaryNotificationReceiver;

/** Schedules the app diary's daily report notification at the chosen time of day. */
public final class DailyReportManager {

    public static final Logger logger = Logger.forClass(DailyReportManager.class);

    private static final int REQUEST_CODE = 20230;

    private static volatile DailyReportManager instance;

    public final Context context;

    private DailyReportManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DailyReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DailyReportManager.class) {
                if (instance == null) {
                    instance = new DailyReportManager(context);
                }
            }
        }
        return instance;
    }

    private PendingIntent reportIntent() {
        Intent intent = new Intent(context, AppDiaryNotificationReceiver.class);
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sets the alarm for the next report time, today if it is still ahead, else tomorrow. */
    public void schedule() {
        String[] parts = DailyReportPrefs.getReportTime(context).split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), reportIntent());
            logger.debug("Daily report scheduled at " + calendar.getTime());
        }
    }

    public void reschedule() {
        schedule();
    }

    public void cancel() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(reportIntent());
        }
    }
}
