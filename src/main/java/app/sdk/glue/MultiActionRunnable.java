/*
 * Runs one of five actions chosen by type on the stored target. The default branch decides which
 * tip, if any, a task result fragment shows: the battery optimization tip first, then the rate
 * dialog, then the USB flash disk dialog. Each is tried only when no earlier one was shown, so at
 * most one appears per run.
 */
package app.sdk.glue;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.i4_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import logutil.DebugLogger;
import settings.BatteryOptimizationHelper;
import apphelper.CleanRecordHelper;
import app.core.RemoteConfig;
import device.DeviceUtils;
import logging.Logger;
import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;
import prefs.PreferenceStore;
import rate.AppStoreHelper;
import wifisecurity.task.SingularInitTask;
import fenbevex.result.TaskResultFragment;

public final class MultiActionRunnable implements Runnable {

    public final int type;
    public final Object target;

    public MultiActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
    switch (this.type) {
      case 0:
        ((com.facebook.b_2)this.target).a();
        break;
      case 1:
        WifiSecurityWhiteListPresenter presenter=(WifiSecurityWhiteListPresenter)this.target;
        // The whitelist is queried on the thread running this task; only the resulting list is
        // handed to the presenter's handler.
        ArrayList list=(presenter.dataController.whiteListDao.queryAll());
        presenter.handler.post(new SingularInitTask(0,presenter, list));
        break;
      case 2:
        i4_2.o((i4_2)this.target);
        break;
      // Asks the edit text inside the input layout to lay itself out again.
      case 3:
            ((TextInputLayout)this.target)
            .getEditText().requestLayout();
            break;
    default:
            Fragment fragment;
            fragment = (TaskResultFragment)this.target;
            Logger logger = TaskResultFragment.log;
        FragmentActivity activity;
        activity = fragment.getActivity();
        // A detached or finishing activity shows nothing and does not advance the result counter.
        if (activity != null && !activity.isFinishing()) {
            PreferenceStore prefs;
            prefs = CleanRecordHelper.PREFS;
            boolean shown;

            shown = false;
            int showTimes;
            // The count is read before this result is added, so the modulo test passes at 0, 5 or
            // 10, and the very first result qualifies.
            showTimes = prefs.getInt(activity, 0, "task_result_show_times");
            // The battery tip is offered on every fifth result, at most five times
            if (showTimes % 5 == 0 && CleanRecordHelper.getIgnoreBatteryShownTimes(activity) < 5) {
                boolean ignoring;
                ignoring = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(activity);
                // On Samsung devices at API 34 the tip is skipped unless the remote config flag
                // ShowIgnoreBatteryOnSamsungApi34 is true; a device already ignoring optimizations
                // never gets it.
                if (!ignoring && (!DeviceUtils.isSamsung() || Build.VERSION.SDK_INT != 34 || RemoteConfig.getInstance().getBoolean("app", "ShowIgnoreBatteryOnSamsungApi34", false))) {
                    // The shown count is raised before the activity starts.
                    prefs.putInt(activity, CleanRecordHelper.getIgnoreBatteryShownTimes(activity) + 1, "has_shown_ignore_battery_in_task_result_times");
                    fragment.startActivity(new Intent(activity, SuggestIgnoreBatteryActivity.class));
                    shown = true;
                }
            }
            if (!shown) {
                boolean shouldRate;
                shouldRate = AppStoreHelper.shouldShowRateDialog(activity);
                if (shouldRate) {
                    // Records the current result count at the moment the rate dialog is shown.
                    prefs.putValue(activity, "operation_count_when_show_rate_dialog", prefs.getInt(activity, 0, "task_result_show_times"));
                    fragment.startActivity(new Intent(activity, RateStartsActivity.class));
                    shown = true;
                }
            }
            // The USB dialog needs the remote config flag ShouldShowUsbFlashDiskDialog set to true
            // and the buy button never clicked.
            if (!shown && RemoteConfig.getInstance().getBoolean("app", "ShouldShowUsbFlashDiskDialog", false)) {
                boolean clicked;
                clicked = prefs.getBoolean(activity, "has_clicked_usb_flash_disk_buy_button", false);
                if (!clicked) {
                    int maxTimes;
                    maxTimes = (int)RemoteConfig.getInstance().getLong(3L, "app", "ShowUsbFlashDiskDialogMaxTimes");
                    // A negative limit means the dialog may be shown without limit
                    if (maxTimes < 0 || CleanRecordHelper.getUsbFlashDiskShownTimes(activity) < maxTimes) {
                        prefs.putInt(activity, CleanRecordHelper.getUsbFlashDiskShownTimes(activity) + 1, "has_shown_usb_flash_disk_in_task_result_times");
                        fragment.startActivity(new Intent(activity, UsbFlashDiskDialogActivity.class));
                        shown = true;
                    } else {

                        DebugLogger.logValue("Usb dialog shown times to the limit, dialogMaxTimes: ", maxTimes, logger);
                    }
                }
            }

            if (!shown) {
                logger.debug("No tip to show");
            }
            // Counted once per run whether or not a tip appeared, and only after all the checks.
            prefs.putInt(fragment.getContext(), CleanRecordHelper.getTaskResultShowTimes(fragment.getContext()) + 1, "task_result_show_times");
        } else {
            logger.debug("Activity finished. Cancel showing rate");
        }
        break;}
    }
}
