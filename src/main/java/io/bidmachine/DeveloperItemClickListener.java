/*
 * Serves as one adapter object for three unrelated callbacks, and each callback casts the shared
 * field a to the type it needs. The callbacks are a developer screen's item clicks, a media3
 * listener event and a completion signal. Only the method matching what the constructor received
 * can run without a ClassCastException, so each instance is built for one role. The click path
 * maps a numeric item id to an action on the DeveloperActivity. These actions open a debug
 * activity or dialog, clear cached images, reset a stored total, refresh remote config, or
 * deliberately crash or kill the process.
 */
package io.bidmachine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import apphelper.CleanRecordHelper;

import im.TaskExecutor;

import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.CountDownLatch;

import listui.ListItemView;

import ora.lib.ads.AdsDebugActivity;
import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import ora.lib.applock.ui.activity.AppLockDeveloperActivity;
import ora.lib.battery.ui.activity.BatteryDeveloperActivity;
import ora.lib.common.glide.OraGlideModule;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.junkclean.ui.activity.MireRiaDeveloperActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;
import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import ora.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity;
import ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity;
import ora.lib.main.ui.activity.developer.PushDeveloperActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserDeveloperActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;

import app.core.RemoteConfig;
import app.core.RemoteConfigHelper;

public final class DeveloperItemClickListener implements NetworkRegistry.c_2, ListenerSet.Event, ListItemView.ItemClickListener {
    /**
     * Holds whichever object the chosen role needs; it is never reassigned, and no method checks
     * its type before casting it.
     */
    public final Object a;

    public DeveloperItemClickListener(Object o) {
        a = o;
    }

    @Override
    public void onItemClick(int position, int id) {
        // The position argument is ignored, and the action depends only on id. The nested !=
        // checks work as a chain: an id reaches the switch only after matching none of 1, 2, 3, 8,
        // 103, 206, 301, 303, 306, 209 and 210. An id that matches one of them leaves the chain at
        // the block just after that if's closing brace.
        DeveloperActivity activity = (DeveloperActivity) this.a;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    // Stays null except in the id 206 branch, which is the only code that uses it.
                    SharedPreferences.Editor editor = null;
                    if (id != 8) {
                        if (id != 103) {
                            if (id != 206) {
                                if (id != 301) {
                                    if (id != 303) {
                                        if (id != 306) {
                                            // For example, id 209 passes every earlier check and
                                            // fails this one, so control skips to the block after
                                            // its closing brace, which opens
                                            // DynamicHomeFeaturesDeveloperActivity.
                                            if (id != 209) {
                                                if (id != 210) {
                                                    switch (id) {
                                                        case 105:
                                                            // Thrown out of the click callback on purpose, so
                                                            // the app's uncaught-exception handling runs exactly
                                                            // as it would for a real crash.
                                                            throw new RuntimeException("Test crash");
                                                        case 106:
                                                            // Kills the current process at once instead of
                                                            // finishing activities; the return only closes the
                                                            // case.
                                                            android.os.Process.killProcess(android.os.Process.myPid());
                                                            return;
                                                        case 107:
                                                            activity.startActivity(new Intent(activity,
                                                                    PermissionsDeveloperActivity.class));
                                                            return;
                                                        case 108:
                                                            activity.startActivity(new Intent(activity, PushDeveloperActivity.class));
                                                            return;
                                                        case 109:
                                                            activity.startActivity(new Intent(activity, AdsDebugActivity.class));
                                                            return;
                                                        default:
                                                            // Ids outside 105 to 109 fall into this second
                                                            // switch. For example, 312 opens the WhatsApp
                                                            // cleaner screen, while an unknown id such as 200
                                                            // matches neither switch and the click does nothing.
                                                            switch (id) {
                                                                case 310:
                                                                    activity.startActivity(new Intent(activity,
                                                                            LicenseDebugActivity.class));
                                                                    return;
                                                                case 311:
                                                                    activity.startActivity(new Intent(activity,
                                                                            AntivirusDeveloperActivity.class));
                                                                    return;
                                                                case 312:
                                                                    activity.startActivity(new Intent(activity,
                                                                            WhatsAppCleanerDeveloperActivity.class));
                                                                    return;
                                                                case 313:
                                                                    activity.startActivity(new Intent(activity,
                                                                            BatteryDeveloperActivity.class));
                                                                    return;
                                                                case 314:
                                                                    activity.startActivity(new Intent(activity,
                                                                            NotificationReminderDeveloperActivity.class));
                                                                    return;
                                                                case 315:
                                                                    activity.startActivity(new Intent(activity,
                                                                            WebBrowserDeveloperActivity.class));
                                                                    return;
                                                                case 316:
                                                                    activity.startActivity(new Intent(activity,
                                                                            TelsaRaGuideActivity.class));
                                                                    return;
                                                                default:
                                                                    return;
                                                            }
                                                    }
                                                }
                                                // Reached only for id 210, the one value that passes
                                                // every earlier test but fails the innermost if.
                                                activity.startActivity(new Intent(activity, UsbFlashDiskDialogActivity.class));
                                                return;
                                            }
                                            activity.startActivity(new Intent(activity, DynamicHomeFeaturesDeveloperActivity.class));
                                            return;
                                        }
                                        activity.startActivity(new Intent(activity, MireRiaDeveloperActivity.class));
                                        return;
                                    }
                                    activity.startActivity(new Intent(activity, SimilarPhotoDeveloperActivity.class));
                                    return;
                                }
                                activity.startActivity(new Intent(activity, AppLockDeveloperActivity.class));
                                return;
                            }
                            // Resets the accumulated saved space.
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("main", 0);
                            // Both the preferences and the editor are null-checked; a null skips
                            // the write, but refreshSavedSpace still runs.
                            if (sharedPreferences != null) {
                                editor = sharedPreferences.edit();
                            }
                            if (editor != null) {
                                // apply updates the in-memory value at once and writes to disk in
                                // the background, so a read made right after already sees 0.
                                editor.putLong("saved_space_sum", 0L);
                                editor.apply();
                            }
                            activity.refreshSavedSpace();
                            return;
                        }
                        // The cache clear is handed to TaskExecutor with an empty Void argument
                        // array. The Cleared! toast follows the hand-off directly, not a
                        // completion callback.
                        TaskExecutor.execute(new OraGlideModule.ClearCacheTask(activity), new Void[0]);
                        Toast.makeText(activity, "Cleared!", 0).show();
                        return;
                    }
                    // A fetch is requested only when the singleton is initialized and the helper
                    // reports ready with a non-null config. Otherwise the fetch is skipped, with a
                    // warning when not initialized and silently in the other cases.
                    RemoteConfig remoteConfig = RemoteConfig.getInstance();
                    if (!remoteConfig.initialized) {
                        RemoteConfig.logger.warn("Not ready. Skip refreshFromServer", null);
                    } else {
                        remoteConfig.helper.getClass();
                        if (RemoteConfigHelper.isReady() && RemoteConfigHelper.remoteConfig != null) {
                            RemoteConfigHelper.fetchAndActivate();
                        }
                    }
                    // The toast and the delayed reload happen even when the fetch was skipped, so
                    // the reloaded list may show unchanged values.
                    Toast.makeText(activity, "Refreshing...", 0).show();
                    // After 2000 ms, DeveloperRefreshOrUndoDownloadRemovesTask variant 1 reloads the list unless the activity has been
                    // destroyed by then.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeveloperRefreshOrUndoDownloadRemovesTask(activity, 1), 2000L);
                    return;
                }
                activity.startActivity(new Intent(activity, MiscInfoDebugActivity.class));
                return;
            }
            // Reads the current number first so the dialog opens with it. The number travels in
            // the fragment arguments under the key currentNumber, which survive the fragment being
            // recreated.
            int currentNumber = CleanRecordHelper.getCurrentNumber(activity);
            DeveloperActivity.UserRandomNumberDialogFragment userRandomNumberDialogFragment = new DeveloperActivity.UserRandomNumberDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("currentNumber", currentNumber);
            userRandomNumberDialogFragment.setArguments(bundle);
            // The tag lets the FragmentManager find this dialog again later.
            userRandomNumberDialogFragment.show(activity.getSupportFragmentManager(), "UserRandomNumberDialogFragment");
            return;
        }
        // Id 1 fails the very first check and lands here, which shows the install-time dialog with
        // no arguments.
        new DeveloperActivity.InstallTimeDialogFragment().show(activity.getSupportFragmentManager(), "InstallTimeDialogFragment");
    }

    @Override
    public void invoke(Object o) {
        // Media3 listener role: a must be a SimpleBasePlayer.State, and it is passed with the
        // received listener to SimpleBasePlayer.Y.
        SimpleBasePlayer.Y((SimpleBasePlayer.State) a, (Player.Listener) o);
    }

    /**
     * Completion role: a must be a CountDownLatch. Each call lowers its count by one, which
     * releases waiting threads once the count reaches zero; calls after zero have no effect.
     */
    @Override
    public void onExecuted() {
        ((CountDownLatch) a).countDown();
    }
}
