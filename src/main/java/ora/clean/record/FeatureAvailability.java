package ora.clean.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Opens a feature by its key, the keys the home grid, the tools grid, the toolbar, widgets and
 * notifications use.
 */
public final class FeatureAvailability {

    private FeatureAvailability() {
    }

    /** The screen a feature opens on, or null for a key no screen answers. */
    private static Class<? extends Activity> activityOf(String feature) {
        if (feature == null) {
            return null;
        }
        switch (feature) {
            case "junk_clean":
                return PrepareScanJunkActivity.class;
            case "antivirus":
                return PrepareScanVirusActivity.class;
            case "wifi_security":
                return WifiSecurityMainActivity.class;
            case "network_traffic":
                return NetworkTrafficMainActivity.class;
            case "recent_apps":
                return RecentAppMainActivity.class;
            case "photo_compress":
                return JalriViaWelcomeActivity.class;
            case "secure_browser":
                return WebBrowserActivity.class;
            case "file_shredder":
                return FileShredderMainActivity.class;
            case "photo_privacy":
                return PhotoPrivacyMainActivity.class;
            case "similar_photos":
                return SimilarPhotoMainActivity.class;
            case "app_lock":
                return AppLockMainActivity.class;
            case "app_manager":
                return AppManagerActivity.class;
            case "app_diary":
                return AppDiaryActivity.class;
            case "big_files":
                return ElviFenMainActivity.class;
            case "empty_folder_cleaner":
                return EmptyFolderMainActivity.class;
            case "game_assistant":
                return SelmeMexMainActivity.class;
            case "network_speed_test":
                return PrepareNetworkSpeedTestActivity.class;
            case "notification_cleaner":
                return TelsaRaMainActivity.class;
            case "clipboard_manager":
                return ClipboardManagerActivity.class;
            case "battery_info":
                return BatteryInfoMainActivity.class;
            case "device_status":
                return DeviceStatusActivity.class;
            case "whatsapp_cleaner":
                return WhatsAppCleanerMainActivity.class;
            case "duplicate_files_cleaner":
                return DuplicateFilesMainActivity.class;
            case "permission_manager":
                return PermissionManagerMainActivity.class;
            case "video_compress":
                return VideoCompressMainActivity.class;
            case "swipe_clean":
                return SwipeCleanMainActivity.class;
            case "screenshot_clean":
                return ScreenshotMainActivity.class;
            default:
                return null;
        }
    }

    /**
     * Opens the feature's screen from the activity, passing params as extras; false when the key
     * names no screen or there is no activity.
     */
    public static boolean dialog(String feature, Activity activity, Bundle params) {
        Class<? extends Activity> target = activityOf(feature);
        if (target == null || activity == null) {
            return false;
        }
        Intent intent = new Intent(activity, target);
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivity(intent);
        return true;
    }
}
