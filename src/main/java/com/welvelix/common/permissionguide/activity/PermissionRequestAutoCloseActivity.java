/*
 * Sends the user to the system settings screen for one special permission, picked by a string key,
 * and polls every 200 ms on the main thread until that permission is granted. A caller starts it
 * through launchForPermission. onCreate maps the key to a fresh PermissionHandler, and onResume
 * opens that handler's settings screen once. checkAndRelaunch then reschedules itself until the
 * handler reports the grant, at which point it starts this activity class again. On the next
 * resume the launched flag is already set, so the activity finishes. Four of the five handlers
 * also call CommonGuideDialogActivity.showGuide after opening settings.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.google.android.gms.internal.ads.n_2;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import analytics.Analytics;

import factory.InstanceFactory;

import guide.PermissionGuideUtils;

import log.Logger;

import java.util.HashMap;

import storage.manager.ora.R;

import presenter.PhotoCompressSelectPresenter;

import system.IntentUtils;

/**
 * Opens the settings screen of a certain permission and polls whether the permission has been granted.
 * Launched by its parent Activity with {@link Activity#startActivityForResult}.
 */
public class PermissionRequestAutoCloseActivity extends ThemedBaseActivity<PhotoCompressSelectPresenter> {

    /**
     * The key read from the launching intent. It is also sent with the failure analytics event and
     * copied into the relaunch intent.
     */
    public String permission;

    /**
     * Created in onCreate from the registry. Its launched flag is how onResume tells the first
     * resume apart from the return from settings.
     */
    public PermissionHandler handler;
    /**
     * Runs the polling callbacks on the main thread; onDestroy clears all of its pending work.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps each key to a factory and is filled once in the static block. Keys whose settings
     * screens need a newer platform are added only on that version, so on older devices those keys
     * are absent and onCreate rejects them.
     */
    public static final HashMap<String, InstanceFactory<PermissionHandler>> handlers;

    static {
        HashMap<String, InstanceFactory<PermissionHandler>> map = new HashMap<String, InstanceFactory<PermissionHandler>>() {
        };
        map.put("usage_stats", UsageStatsHandler::new);
        map.put("float_window", OverlayHandler::new);
        // manage_all_file is registered only on API 30 and above, and exact_alarm below only on
        // API 31 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            map.put("manage_all_file", AllFilesHandler::new);
        }
        map.put("enable_notification", NotificationHandler::new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            map.put("exact_alarm", ExactAlarmHandler::new);
        }
        handlers = map;
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode. The key must be
     * present in the registry, or onCreate throws.
     */
    public static void launchForPermission(Activity activity, String permission, int requestCode) {
        Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
        intent.putExtra("aola:permission", permission);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_listen);
        // A tap anywhere on the root layout ends the activity early, which also stops polling
        // through the isFinishing check.
        findViewById(R.id.root).setOnClickListener(view -> finish());

        this.permission = getIntent().getStringExtra("aola:permission");
        // Example: "float_window" yields an OverlayHandler. A null or unknown key, or
        // "exact_alarm" on an API 30 device, finds no factory, and the RuntimeException below
        // crashes the activity.
        InstanceFactory<PermissionHandler> handlerFactory = handlers.get(permission);
        if (handlerFactory == null) {
            throw new RuntimeException("permission[" + permission + "] is not support");
        }
        // Each call runs the constructor reference, so every activity instance gets its own
        // handler and its own launched flag.
        this.handler = handlerFactory.get();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, ending the poll loop so no
        // posted lambda runs against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resume after the first one lands here, including the return from settings; finishing
        // returns control to the launching activity.
        if (handler.launched) {
            finish(); // Don't go to the settings screen twice
            return;
        }

        try {
            // The flag is set before launch, so the next resume finishes rather than relaunching,
            // and it stays set even when launch throws.
            handler.launched = true;
            handler.launch(this);
            // The first grant check runs 200 ms after the settings screen was requested.
            mainHandler.postDelayed(() -> checkAndRelaunch(this), 200);
        } catch (Exception e) {
            Analytics analytics = Analytics.getInstance();
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("permission", permission);
            analytics.sendEvent("jump_to_permission_auto_close_failed", eventAttributes);
            finish();
        }
    }

    /**
     * Performs one poll step: it checks the grant and either starts this activity class again or
     * schedules itself 200 ms later. Example: a grant made 1 second after launch is seen at
     * roughly the fifth or sixth check.
     */
    public static void checkAndRelaunch(PermissionRequestAutoCloseActivity activity) {
        // Stops the loop once finish has been called, for example by the root tap or the failure
        // path in onResume.
        if (activity.isFinishing()) {
            return;
        }

        if (activity.handler.isGranted(activity)) {
            // The new intent carries the same key. No further poll is posted on this branch, so
            // polling ends at the first positive check.
            Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
            intent.putExtra("aola:permission", activity.permission);
            activity.startActivity(intent);
        } else { // poll check for permission granted
            activity.mainHandler.postDelayed(() -> checkAndRelaunch(activity), 200);
        }
    }

    /**
     * Defines the contract for one permission. isGranted is polled on the main thread, and launch
     * opens the settings screen; any exception it throws is reported by onResume.
     */
    public abstract static class PermissionHandler {
        /**
         * Set by onResume just before the first launch and never reset afterwards.
         */
        public boolean launched = false;

        public abstract boolean isGranted(PermissionRequestAutoCloseActivity activity);

        public abstract void launch(PermissionRequestAutoCloseActivity activity);
    }

    public static final class AllFilesHandler extends PermissionHandler {
        @Override
        public boolean isGranted(PermissionRequestAutoCloseActivity activity) {
            // Environment.isExternalStorageManager exists only from API 30, which matches the
            // version gate that registers this handler.
            return Environment.isExternalStorageManager();
        }

        @Override
        public void launch(PermissionRequestAutoCloseActivity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            Intent applicationDetails = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            // First aims at the settings app's all-files screen by its explicit component. If
            // nothing resolves it, the code falls back to the bare action with the default
            // category so the system picks a handler.
            applicationDetails.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppManageExternalStorageActivity"));
            if (IntentUtils.isIntentResolvable(activity, applicationDetails)) {
                activity.startActivity(applicationDetails);
            } else {
                applicationDetails = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                applicationDetails.addCategory(Intent.CATEGORY_DEFAULT);
                activity.startActivity(applicationDetails);
            }
            CommonGuideDialogActivity.showGuide(4, activity);
        }
    }

    public static final class OverlayHandler extends PermissionHandler {
        @Override
        public boolean isGranted(PermissionRequestAutoCloseActivity activity) {
            AppOpsManager appOpsMgr = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            // API 29 and above use a separate call. Older versions query OPSTR_SYSTEM_ALERT_WINDOW
            // with checkOpNoThrow, which reports a failure as an error mode instead of throwing.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? io.bidmachine.media3.exoplayer.drm.d_2.a(appOpsMgr,
                    Process.myUid(), activity.getPackageName()) : appOpsMgr.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(), activity.getPackageName());
            // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
            // read as not granted, so polling continues.
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        @Override
        public void launch(PermissionRequestAutoCloseActivity activity) {
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri));
            // The guide argument is chosen by platform version: 3 on API 30 and above, and 4
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CommonGuideDialogActivity.showGuide(3, activity);
            } else {
                CommonGuideDialogActivity.showGuide(4, activity);
            }
        }
    }

    public static final class UsageStatsHandler extends PermissionHandler {
        @Override
        public boolean isGranted(PermissionRequestAutoCloseActivity activity) {
            AppOpsManager appOpsMgr = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            // On API 29 and above a separate call is used. Below that, OPSTR_GET_USAGE_STATS is
            // checked with checkOp, and as with the overlay check only MODE_ALLOWED counts.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? n_2.a(appOpsMgr,
                    Process.myUid(), activity.getPackageName()) : appOpsMgr.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        @Override
        public void launch(PermissionRequestAutoCloseActivity activity) {
            // Three tiers are tried: the explicit usage-access component with the package URI,
            // then the bare action with the URI, and, if either start throws, the bare action with
            // no URI.
            try {
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                Intent applicationDetails = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri);
                applicationDetails.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppUsageAccessSettingsActivity"));
                if (IntentUtils.isIntentResolvable(activity, applicationDetails)) {
                    activity.startActivity(applicationDetails);
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, uri));
                }
            } catch (Exception e) {
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }
            // The guide argument is 4 on API 29 and above and 3 below; the threshold differs from
            // the overlay handler's API 30 split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CommonGuideDialogActivity.showGuide(4, activity);
            } else {
                CommonGuideDialogActivity.showGuide(3, activity);
            }
        }
    }

    public static final class NotificationHandler extends PermissionHandler {
        @Override
        public boolean isGranted(PermissionRequestAutoCloseActivity activity) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // The check reads the app-wide notification switch, not any single channel.
            return notificationManager.areNotificationsEnabled();
        }

        @Override
        public void launch(PermissionRequestAutoCloseActivity activity) {
            // From API 26 the per-app notification screen is opened with the package extra. If
            // that start throws, or on older versions, the app details screen opens instead. This
            // handler shows no guide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    //增加fallback
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        }
    }

    public static final class ExactAlarmHandler extends PermissionHandler {

        @Override
        public boolean isGranted(PermissionRequestAutoCloseActivity activity) {
            // Reading the field makes sure PermissionGuideUtils is initialized
            Logger logger = PermissionGuideUtils.logger;
            AlarmManager alm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // canScheduleExactAlarms exists from API 31, matching the version gate that registers
            // this handler.
            return alm.canScheduleExactAlarms();
        }

        @Override
        public void launch(PermissionRequestAutoCloseActivity activity) {
            // The package URI points the request screen at this app.
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            CommonGuideDialogActivity.showGuide(4, activity);
        }
    }
}
