package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import appdiary.AppDiaryController;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import java.util.Calendar;

import java.util.List;

import lv.DailyReportManager;

import mv.DailyReportPrefs;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import y10.ReminderManager;

import zn.ThinkTextItem;

/** The app diary shows the day's app use and posts its daily report at the time its settings choose. */
@RunWith(RobolectricTestRunner.class)
public class AppDiaryTest {

    @Test
    public void showsTodaysAppUse() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        TestDevice.usageAccess(AppOpsManager.MODE_ALLOWED);
        TestDevice.installApp("com.example.mail");
        TestDevice.installApp("com.example.maps");
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName("com.example.mail").setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now).setLastTimeUsed(now - 480_000).setTotalTimeInForeground(120_000).build());
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName("com.example.maps").setFirstTimeStamp(now - 3_600_000)
                .setLastTimeStamp(now).setLastTimeUsed(now - 60_000).setTotalTimeInForeground(240_000).build());
        ShadowChoreographer.setPaused(true);
        AppDiaryActivity activity = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("mail", "maps")));
    }

    /** The app's process-wide helpers keep the first test's context. */
    @Before
    public void forgetEarlierApplications() throws ReflectiveOperationException {
        TestDevice.forgetInstances(DailyReportManager.class, AppDiaryController.class, ReminderManager.class);
    }

    @Test
    public void settingsScheduleTheDailyReportThatTheAlarmPosts() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppDiaryActivity diary = Robolectric.buildActivity(AppDiaryActivity.class).setup().get();
        diary.settingsItem.clickListener.onClick(null);
        AppDiarySettingsActivity settings = Robolectric.buildActivity(AppDiarySettingsActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        ThinkList list = settings.findViewById(R.id.tl_main);
        ThinkToggleItem report = (ThinkToggleItem) list.adapter.items.get(0);
        ThinkTextItem time = (ThinkTextItem) list.adapter.items.get(1);
        assertEquals("20:00", time.valueView.getText().toString());

        // The user picks 22:00: stored, shown, and the report's alarm set for it.
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22:00", DailyReportPrefs.getReportTime(app));
        time = (ThinkTextItem) ((ThinkList) settings.findViewById(R.id.tl_main)).adapter.items.get(1);
        assertEquals("22:00", time.valueView.getText().toString());
        // Applying the picker untouched keeps the time it shows chosen.
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22:00", DailyReportPrefs.getReportTime(app));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));

        // Off: no alarm, and a report that still arrives posts nothing.
        report = (ThinkToggleItem) ((ThinkList) settings.findViewById(R.id.tl_main)).adapter.items.get(0);
        report.performClick();
        assertFalse(DailyReportPrefs.isEnabled(app));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());

        // On again: the alarm fires, the report is posted and the next day's is set.
        report.performClick();
        assertTrue(DailyReportPrefs.isEnabled(app));
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(notifications).getNotification(190307);
        assertEquals(app.getString(R.string.slogan_app_diary), shadowOf(posted).getContentTitle().toString());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
