/*
 * Applies the daily report time chosen in a dialog. It looks up the option string at the index
 * held in the shared one-element array and saves it under daily_report_time in the app_diary
 * preferences. It then cancels and reschedules the daily report when the diary is enabled, and
 * finally rebuilds the list in the hosting settings activity.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

import appdiaryprefs.AppDiaryPrefs;
import appdiary.AppDiaryController;

public final class ReportTimeDialogClickListener implements DialogInterface.OnClickListener {

    public final int[] selectedIndex;

    public final java.util.ArrayList<String> options;

    public final AppDiarySettingsActivity.DailyReportTimeDialogFragment fragment;

    public ReportTimeDialogClickListener(AppDiarySettingsActivity.DailyReportTimeDialogFragment settingsActivity, java.util.ArrayList<String> options, int[] selectedIndex) {
        fragment = settingsActivity;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context ctx = fragment.getActivity();
        // The index must lie within options, or get throws. The array is a shared reference, so it
        // holds whatever choice was stored there at click time.
        int index = selectedIndex[0];
        String newValue = options.get(index);

        SharedPreferences preferences = ctx.getSharedPreferences("app_diary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (preferences == null) {
            editor = null;
        } else {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putString("daily_report_time", newValue);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }

        if (AppDiaryPrefs.isEnabled(fragment.getActivity())) {
            AppDiaryController tracker = AppDiaryController.getInstance(fragment.getActivity());
            // Cancel comes before schedule, so the report is set up afresh. When the diary is off,
            // the new time is only stored.
            tracker.cancelDailyReport();
            tracker.scheduleDailyReport();
        }

        AppDiarySettingsActivity activity = (AppDiarySettingsActivity) fragment.getActivity();
        int none = AppDiarySettingsActivity.DEFAULT_VALUE;
        activity.setupThinkList();
    }
}
