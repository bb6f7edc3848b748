/*
 * Adds a per-type minimum interval between reminders. Each subclass keeps its own last remind
 * time, which is written when a shown notification is reported.
 */
package app.notification.reminder;

import android.content.Context;

import app.core.RemoteConfig;

import apphelper.CleanRecordHelper;

public abstract class TimedReminderItem extends BaseReminderItem {
    /**
     * Reads remote NotificationRemindIntervalOfEachType, default 86400000 ms (one day); subclasses
     * may override this method.
     */
    public long getRemindInterval() {
        RemoteConfig instance = RemoteConfig.getInstance();
        return instance.getLong(86400000L, "app", "NotificationRemindIntervalOfEachType");
    }

    public abstract long getLastRemindTime();

    public abstract void setLastRemindTime(long j);

    public TimedReminderItem(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public final void onNotificationShown(boolean z) {
        // Only a true report stamps the time and restarts the interval.
        if (z) {
            setLastRemindTime(System.currentTimeMillis());
        }
    }

    @Override
    public boolean shouldRemind() {
        if (!isEnabled() || System.currentTimeMillis() - CleanRecordHelper.getFirstInstallTime(this.appContext) < RemoteConfig.getInstance().getLong(300000L, "app", "FirstNotifyIntervalSinceInstall")) {
            return false;
        }
        long remindInterval = getRemindInterval();
        // A zero or negative configured interval turns reminders off.
        if (remindInterval <= 0) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastRemindTime = getLastRemindTime();
        // A last remind time in the future also allows a reminder. Example: with a one-day
        // interval and the last remind 3600000 ms ago, this returns false.
        if (currentTimeMillis < lastRemindTime || currentTimeMillis - lastRemindTime > remindInterval) {
            return true;
        }
        return false;
    }
}
