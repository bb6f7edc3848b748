/*
 * Builds a settings screen from three lists: a toolbar entry, three alert toggles (app installed,
 * app uninstalled, battery) and five feature-reminder toggles. Most toggles take their starting
 * state from the notification_reminder preferences, falling back to a notify flag in remote
 * config. The two toggles with ids 110 and 113 ask MediaCompressionHelper instead. All eight
 * toggles report to one shared NotificationToggleListener, and the toolbar entry reports to
 * NotificationSettingItemClickListener; both are built with this activity. Only the toolbar
 * adapter is kept as a field, because onStart has to find its item again to refresh the on/off
 * label.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.core.RemoteConfig;

import io.bidmachine.NotificationToggleListener;
import io.bidmachine.NotificationSettingItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogActionClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import reminder.MediaCompressionHelper;

import zn.ThinkItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import storage.manager.ora.R;

import toolbar.ToolbarConfig;

public class NotificationSettingActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public static final int DEFAULT_ID = 0;

    /**
     * A single instance serves all eight toggles, so the item id each toggle is created with is
     * what tells them apart.
     */
    public final NotificationToggleListener
            notificationToggleHandler = new NotificationToggleListener(this);
    /**
     * Click handler for the toolbar entry only.
     */
    public final NotificationSettingItemClickListener
            toolbarSettingsLauncherHandler = new NotificationSettingItemClickListener(this);
    /**
     * Kept so onStart can look up item 99 and update its label.
     */
    public ThinkListAdapter mToolbarAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_setting);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.title_notification_setting);
        configure.f(new DialogActionClickListener(this, 4));
        titleBar.elevation = 0.0f;
        configure.a();

        // The toolbar list holds a single text item with id 99. Its value is filled in by onStart,
        // not here.
        List<ThinkItem> toolbarItems = new ArrayList<>();
        String toolbarTitle = getString(R.string.title_toolbar);
        // Toolbar
        ThinkTextItem toolbarTextItem =
                new ThinkTextItem(this, 99, toolbarTitle);
        // onStart looks this item up by id 99, so the id here and the id in that search must
        // match.
        toolbarTextItem.setThinkItemClickListener(toolbarSettingsLauncherHandler);
        toolbarItems.add(toolbarTextItem);
        mToolbarAdapter = new ThinkListAdapter(toolbarItems);
        ThinkList toolbarThinkList = findViewById(R.id.tl_toolbar);
        toolbarThinkList.setAdapter(mToolbarAdapter);

        // Alert toggles, in display order: app installed (101), app uninstalled (102), battery
        // (104).
        List<ThinkItem> alertsThinkItems = new ArrayList<>();
        // Notify app installed
        boolean notifyAppInstalled = RemoteConfig.getInstance().getBoolean("notify", "IsAppInstallNotificationEnabled", false);
        // A value stored under "remind_app_install_enabled" takes precedence. With no stored
        // value, or no preferences, the remote flag (default false) decides. For example, remote
        // on with nothing stored shows the toggle on, while a stored false keeps it off. The other
        // reminder toggles follow this rule with their own keys.
        SharedPreferences sharedPreferences = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean remindAppInstalled = sharedPreferences != null
                ? sharedPreferences.getBoolean("remind_app_install_enabled", notifyAppInstalled) : notifyAppInstalled;
        com.welvelix.common.ui.thinklist.ThinkToggleItem alertsInstalledToggleThinkItem
                = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 101,
                getString(R.string.alerts_title_app_installed),
                remindAppInstalled);
        alertsInstalledToggleThinkItem
                .setComment(getString(R.string.alerts_msg_app_installed));
        alertsInstalledToggleThinkItem
                .setToggleButtonClickListener(notificationToggleHandler);
        alertsThinkItems.add(alertsInstalledToggleThinkItem);

        // Notify app uninstall
        boolean notifyAppUninstall = RemoteConfig.getInstance().getBoolean("notify", "IsAppUninstallNotificationEnabled", false);
        // Each block fetches the same notification_reminder file again under a new local; the same
        // name always refers to the same stored preferences.
        SharedPreferences sharedPreferences1 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean remindAppUninstall = sharedPreferences1 != null
                ? sharedPreferences1.getBoolean("remind_app_uninstall_enabled", notifyAppUninstall) : notifyAppUninstall;
        com.welvelix.common.ui.thinklist.ThinkToggleItem alertsUninstallToggleThinkItem
                = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 102,
                getString(R.string.alerts_title_app_uninstalled),
                remindAppUninstall);
        alertsUninstallToggleThinkItem
                .setComment(getString(R.string.alerts_msg_app_uninstalled));
        alertsUninstallToggleThinkItem
                .setToggleButtonClickListener(notificationToggleHandler);
        alertsThinkItems.add(alertsUninstallToggleThinkItem);

        // Notify battery
        boolean notifyBatteryTemperature = RemoteConfig.getInstance().getBoolean("notify", "IsBatteryNotificationEnabled", false);
        SharedPreferences sharedPreferences2 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        // The stored key remind_battery_info_enabled does not share a name with its remote flag
        // IsBatteryNotificationEnabled, so renaming one does not rename the other.
        boolean remindBatteryInfo = sharedPreferences2 != null
                ? sharedPreferences2.getBoolean("remind_battery_info_enabled", notifyBatteryTemperature) : notifyBatteryTemperature;
        com.welvelix.common.ui.thinklist.ThinkToggleItem batteryTemperatureToggleThinkItem
                = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 104,
                getString(R.string.alerts_title_battery),
                remindBatteryInfo);
        batteryTemperatureToggleThinkItem
                .setComment(getString(R.string.alerts_comment_battery));
        batteryTemperatureToggleThinkItem
                .setToggleButtonClickListener(notificationToggleHandler);
        alertsThinkItems.add(batteryTemperatureToggleThinkItem);

        // This adapter is local. Nothing looks these items up later, so their states are set only
        // at creation.
        ThinkList alertsThinkList = findViewById(R.id.tl_alerts);
        ThinkListAdapter alertsThinkListAddApter = new ThinkListAdapter(alertsThinkItems);
        alertsThinkList.setAdapter(alertsThinkListAddApter);

        // Feature reminders, in display order, have ids 110, 103, 111, 112 and 113. The ids are
        // not sorted, so match items by id rather than by position.
        List<ThinkItem> featureReminderItems = new ArrayList<>();
        String title = this.getString(R.string.title_cache_remove);
        // State comes from MediaCompressionHelper, not from the preference and remote-flag pair
        // used by the alerts.
        boolean remindCacheCleaning = MediaCompressionHelper.isMireRiaReminderEnabled(this);
        com.welvelix.common.ui.thinklist.ThinkToggleItem toggleButton = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                110,
                title,
                remindCacheCleaning);
        String comment = this.getString(R.string.alerts_comment_junk_clean);
        toggleButton.setComment(comment);
        toggleButton.setToggleButtonClickListener(notificationToggleHandler);
        featureReminderItems.add(toggleButton);
        String title2 = this.getString(R.string.alerts_title_wifi_security_scan);
        // Wi-Fi security scan (103) is stored under remind_wifi_security_scan_enabled, and its
        // remote fallback defaults to false.
        boolean remindWifiSecurityScan = RemoteConfig.getInstance().getBoolean("notify", "IsWifiSecurityNotificationEnabled", false);
        SharedPreferences sharedPreferences3 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean wifiSecurityScanEnabled = sharedPreferences3 != null
                ? sharedPreferences3.getBoolean("remind_wifi_security_scan_enabled", remindWifiSecurityScan)
                : remindWifiSecurityScan;
        com.welvelix.common.ui.thinklist.ThinkToggleItem toggleButton2 = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                103,
                title2,
                wifiSecurityScanEnabled);
        String comment2 = this.getString(R.string.alerts_comment_wifi_security_scan);
        toggleButton2.setComment(comment2);
        toggleButton2.setToggleButtonClickListener(notificationToggleHandler);
        featureReminderItems.add(toggleButton2);
        String title3 = this.getString(R.string.alerts_title_network_traffic);
        // Network traffic (111) is stored under remind_network_traffic_enabled, with
        // IsNetworkTrafficNotificationEnabled as the fallback.
        boolean remindNetworkTraffic = RemoteConfig.getInstance().getBoolean("notify", "IsNetworkTrafficNotificationEnabled", false);
        SharedPreferences sharedPreferences4 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean networkTrafficEnabled = sharedPreferences4 != null
                ? sharedPreferences4.getBoolean("remind_network_traffic_enabled", remindNetworkTraffic)
                : remindNetworkTraffic;
        com.welvelix.common.ui.thinklist.ThinkToggleItem toggleButton3 = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                111,
                title3,
                networkTrafficEnabled);
        String comment3 = this.getString(R.string.alerts_comment_network_traffic);
        toggleButton3.setComment(comment3);
        toggleButton3.setToggleButtonClickListener(notificationToggleHandler);
        featureReminderItems.add(toggleButton3);
        String title4 = this.getString(R.string.alerts_title_recent_apps);
        // Recent apps (112) is stored under remind_recent_apps_enabled, with
        // IsRecentAppsNotificationEnabled as the fallback.
        boolean remindRecentApps = RemoteConfig.getInstance().getBoolean("notify", "IsRecentAppsNotificationEnabled", false);
        SharedPreferences sharedPreferences5 = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        boolean recentAppsEnabled = sharedPreferences5 != null
                ? sharedPreferences5.getBoolean("remind_recent_apps_enabled", remindRecentApps) : remindRecentApps;
        com.welvelix.common.ui.thinklist.ThinkToggleItem toggleButton4 = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                112,
                title4,
                recentAppsEnabled);
        String comment4 = this.getString(R.string.alerts_comment_recent_apps);
        toggleButton4.setComment(comment4);
        toggleButton4.setToggleButtonClickListener(notificationToggleHandler);
        featureReminderItems.add(toggleButton4);
        String title5 = this.getString(R.string.alerts_title_media_compress);
        // Media compression (113) reads its state from MediaCompressionHelper, like the 110
        // toggle.
        boolean remindMediaCompression = MediaCompressionHelper.isMediaCompressReminderEnabled(this);
        com.welvelix.common.ui.thinklist.ThinkToggleItem toggleButton5 = new com.welvelix.common.ui.thinklist.ThinkToggleItem(
                this,
                113,
                title5,
                remindMediaCompression);
        String comment5 = this.getString(R.string.alerts_comment_media_compress);
        toggleButton5.setComment(comment5);
        toggleButton5.setToggleButtonClickListener(notificationToggleHandler);
        featureReminderItems.add(toggleButton5);
        ThinkList featureReminderTl = findViewById(R.id.tl_feature_reminders);
        ThinkListAdapter featureReminderAdapter = new ThinkListAdapter(featureReminderItems);
        featureReminderTl.setAdapter(featureReminderAdapter);
    }

    /**
     * Runs on every start, not only after creation, so the label follows ToolbarConfig when the
     * user returns from another screen.
     */
    @Override
    public final void onStart() {
        super.onStart();

        ThinkItem sharedThinkItem = null;
        // Linear search by id in the one-item toolbar list. The label then shows the toggle-on
        // string when the toolbar is enabled, and the toggle-off string otherwise.
        for (ThinkItem thinkItem : mToolbarAdapter.items) {
            if (thinkItem.getId() == 99) {
                sharedThinkItem = thinkItem;
                break;
            }
        }

        ((ThinkTextItem) sharedThinkItem).setValue(ToolbarConfig.isToolbarEnabled(this)
                ? getString(R.string.th_thinklist_item_toggle_on)
                : getString(R.string.th_thinklist_item_toggle_off));
    }
}
