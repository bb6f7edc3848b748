package app.core;

import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

import zn.ThinkItem;

/**
 * App diary settings list: item 2 opens the daily report time picker.
 */
public final class ItemClickListener implements ThinkItem.ClickListener {
    public final AppDiarySettingsActivity activity;

    public ItemClickListener(AppDiarySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        if (id == 2) {
            new AppDiarySettingsActivity.DailyReportTimeDialogFragment().showDialog(activity, "DailyReportTimeDialogFragment");
        }
    }
}
