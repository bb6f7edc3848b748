package o10;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import app.core.RemoteConfig;
import appwatch.AppChangeMonitor;
import ora.lib.main.ui.activity.LandingActivity;
import reminderhelper.ReminderChannels;
import storage.manager.ora.R;
import utils.DateUtils2;

/**
 * Tells the user when an app was installed (offering a virus scan) or uninstalled (offering to
 * clean what it left), while those alerts are on.
 */
public final class ScanItem implements AppChangeMonitor.Listener {

    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        boolean byDefault = RemoteConfig.getInstance().getBoolean("notify", "IsAppInstallNotificationEnabled", false);
        if (!isEnabled(context, "remind_app_install_enabled", byDefault)) {
            return false;
        }
        String name = DateUtils2.getAppName(context, packageName);
        notify(context, name == null ? packageName : name, context.getString(R.string.alerts_msg_app_installed), "antivirus",
                R.drawable.keep_ic_notification_junk_clean_small);
        return true;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        boolean byDefault = RemoteConfig.getInstance().getBoolean("notify", "IsAppUninstallNotificationEnabled", false);
        if (replacing || !isEnabled(context, "remind_app_uninstall_enabled", byDefault)) {
            return false;
        }
        notify(context, packageName, context.getString(R.string.alerts_msg_app_uninstalled), "junk_clean",
                R.drawable.keep_ic_notification_junk_clean_small);
        return true;
    }

    private static boolean isEnabled(Context context, String key, boolean byDefault) {
        SharedPreferences prefs = context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        return prefs == null ? byDefault : prefs.getBoolean(key, byDefault);
    }

    private static void notify(Context context, String title, String text, String feature, int smallIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(ReminderChannels.createChannel(context.getString(R.string.channel_name_optimize_reminder)));
        }
        Intent intent = new Intent(context, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Notification");
        intent.putExtra("to_feature", feature);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ReminderChannels.CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(title.hashCode(), builder.build());
    }
}
