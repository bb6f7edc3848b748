/*
 * For a task result screen, shows at most one follow-up prompt and then counts the visit. It
 * tries, in order, a battery-optimization suggestion, a rating prompt and a USB flash disk offer.
 * Counters and flags live in a shared preference store, and remote config can enable or cap
 * prompts. Ids 0 and 1 instead show the no-junk state or call a static helper.
 */
package app.dispatch2;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.RemoteConfig;

import app.scan.ui.MireRiaView;

import device.DeviceInfo;

import logger.Logger;

import logging.DebugLogger;

import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;

import settings.BatteryOptimizationHelper;

import prefs.PreferenceStore;

import rating.AppStoreHelper;

import fenbevex.result.TaskResultFragment;

import tips.CleanRecordHelper;

// Runs one of several deferred actions, selected by id.
public final class RateDialogRunnable implements Runnable {
   public final int id;
   public final Object target;

   public RateDialogRunnable(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final void run() {
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            Fragment fragment = (TaskResultFragment) this.target;
            logging.Logger logger = TaskResultFragment.log;
            FragmentActivity activity = fragment.getActivity();
            // When the activity is null or finishing, nothing is shown and the visit is not
            // counted.
            if (activity != null && !activity.isFinishing()) {
               PreferenceStore prefs = CleanRecordHelper.prefs;
               boolean shown;
               // The battery suggestion needs four things: a visit count that is a multiple of 5
               // (0 and 5 pass, 7 fails), fewer than 5 earlier showings, battery optimization not
               // already ignored, and, on a Samsung device at API 34, the remote flag set.
               if (prefs.getInt(activity, 0, "task_result_show_times") % 5 == 0
                     && CleanRecordHelper.getIgnoreBatteryShownTimes(activity) < 5
                     && !BatteryOptimizationHelper.isIgnoringBatteryOptimizations(activity)
                     && (!DeviceInfo.isSamsung() || Build.VERSION.SDK_INT != 34
                     || RemoteConfig.getInstance().getBoolean("app", "ShowIgnoreBatteryOnSamsungApi34", false))) {
                  prefs.putInt(activity, CleanRecordHelper.getIgnoreBatteryShownTimes(activity) + 1,
                        "has_shown_ignore_battery_in_task_result_times");
                  fragment.startActivity(new Intent(activity, SuggestIgnoreBatteryActivity.class));
                  shown = true;
               } else {
                  shown = false;
               }
               if (!shown) {
                  // The rate prompt is tried only when the battery suggestion was not shown. It
                  // records the visit count at which it appeared.
                  if (AppStoreHelper.shouldShowRateDialog(activity)) {
                     prefs.putLong(activity, "operation_count_when_show_rate_dialog",
                           prefs.getInt(activity, 0, "task_result_show_times"));
                     fragment.startActivity(new Intent(activity, RateStartsActivity.class));
                     shown = true;
                  }
               }
               if (!shown) {
                  // The USB offer needs remote enablement and no earlier click on its buy button.
                  if (RemoteConfig.getInstance().getBoolean("app", "ShouldShowUsbFlashDiskDialog", false)
                        && !prefs.getBoolean(activity, "has_clicked_usb_flash_disk_buy_button", false)) {
                     int maxTimes = (int) RemoteConfig.getInstance().getLong(3L, "app", "ShowUsbFlashDiskDialogMaxTimes");
                     // A negative max means there is no cap. With max 3, a shown count of 3 logs
                     // and stops, while a count of 2 shows the offer and stores 3.
                     if (maxTimes >= 0 && CleanRecordHelper.getUsbFlashDiskShownTimes(activity) >= maxTimes) {
                        DebugLogger.logWithValue("Usb dialog shown times to the limit, dialogMaxTimes: ", maxTimes, logger);
                     } else {
                        prefs.putInt(activity, CleanRecordHelper.getUsbFlashDiskShownTimes(activity) + 1,
                              "has_shown_usb_flash_disk_in_task_result_times");
                        fragment.startActivity(new Intent(activity, UsbFlashDiskDialogActivity.class));
                        shown = true;
                     }
                  }
               }
               if (!shown) {
                  logger.debug("No tip to show");
               }
               // The visit count goes up after the checks, even when no tip was shown. The modulo
               // test above therefore sees the count from before this visit.
               prefs.putInt(fragment.getContext(), CleanRecordHelper.getTaskResultShowTimes(fragment.getContext()) + 1,
                     "task_result_show_times");
            } else {
               logger.debug("Activity finished. Cancel showing rate");
            }
         } else {
            io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2) this.target);
         }
      } else {
         ((MireRiaView) this.target).showNoJunk();
      }
   }
}
