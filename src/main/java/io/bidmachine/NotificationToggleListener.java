/*
 * Saves the on/off state of notification reminder toggles and reports each change to analytics; it
 * also serves as a lazy value and as a player listener event. onToggleChanged maps a toggle id to
 * one boolean key in the "notification_reminder" SharedPreferences file and to a readable type
 * label, then sends a "notification_toggle" event. The other two methods cast the shared field a
 * to NetworkConfig or SimpleBasePlayer.State and pass it to static helpers. The runtime type of a
 * must match the method used, or the cast throws ClassCastException.
 */
package io.bidmachine;

import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import tracking.Analytics;
import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

import ora.lib.main.ui.activity.NotificationSettingActivity;

public final class NotificationToggleListener implements LazyValue, ListenerSet.Event, ThinkToggleItem.ToggleListener {
    public final Object a;

    public NotificationToggleListener(Object obj) {
        this.a = obj;
    }

    @Override
    public final void onToggleChanged(int id, boolean isChecked) {
        NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) this.a;
        int state = NotificationSettingActivity.DEFAULT_ID;
        // Label sent as notification_type; only a case that stores a preference replaces it.
        String str = "Unknown Type";
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor edit;
        switch (id) {
            case 101:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                // Every storing case repeats this pattern: the preferences file is fetched on each
                // call, a null editor skips the write, and apply() updates the in-memory value at
                // once while writing to disk asynchronously.
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_app_install_enabled", isChecked);
                    edit.apply();
                }
                str = "App Install";
                break;
            case 102:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_app_uninstall_enabled", isChecked);
                    edit.apply();
                }
                str = "App Uninstall";
                break;
            case 103:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_wifi_security_scan_enabled", isChecked);
                    edit.apply();
                }
                str = "Wifi Security";
                break;
            case 104:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_battery_info_enabled", isChecked);
                    edit.apply();
                }
                str = "Battery Info";
                break;
            case 105:
            case 106:
            case 107:
            case 108:
            // Ids 105 to 109 store nothing and keep the "Unknown Type" label, yet the analytics
            // event below is still sent for them, as it is for any unlisted id.
            case 109:
                break;
            case 110:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_junk_clean_enabled", isChecked);
                    edit.apply();
                }
                str = "Junk Clean";
                break;
            case 111:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_network_traffic_enabled", isChecked);
                    edit.apply();
                }
                str = "Network Traffic";
                break;
            case 112:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_recent_apps_enabled", isChecked);
                    edit.apply();
                }
                str = "Recent Apps";
                break;
            case 113:
                sharedPreferences = notificationSettingActivity.getSharedPreferences("notification_reminder", 0);
                edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("remind_media_compress_enabled", isChecked);
                    edit.apply();
                }
                str = "Media Compress";
                break;
            default:
                break;
        }
        // Runs after the switch for every id, so a change is reported even when no preference was
        // written; e.g. id 104 switched off sends toggle "off" with notification_type "Battery
        // Info".
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("toggle", isChecked ? "on" : "off");
        params.put("notification_type", str);
        analytics.sendEvent("notification_toggle", params);
    }

    @Override
    public final Object get() {
        // Casts a to NetworkConfig and delegates to t2_2.e; valid only when this instance was
        // built around a NetworkConfig.
        return t2_2.e((NetworkConfig) this.a);
    }

    @Override
    public final void invoke(Object listener) {
        // Casts a to SimpleBasePlayer.State and hands it with the listener to SimpleBasePlayer.j0.
        SimpleBasePlayer.j0((SimpleBasePlayer.State) this.a, (Player.Listener) listener);
    }
}
