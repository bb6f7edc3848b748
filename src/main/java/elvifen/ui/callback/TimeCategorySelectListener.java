/*
 * Applies a chosen age filter. It stores the index, updates the time label and reloads the files
 * through the presenter with both the size and time indexes.
 */
package elvifen.ui.callback;

import logutil.LogUtils;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

import pairs.ValueConsumer;

public final class TimeCategorySelectListener implements ValueConsumer {
    public final ElviFenMainActivity activity;

    public TimeCategorySelectListener(ElviFenMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o)
    {
        ElviFenMainActivity activityObj = activity;
        // The value arrives boxed as an Integer, and a null value would throw NullPointerException
        // when unboxed.
        int timeFilter = (Integer) o;

        LogUtils.logWithValue("==> onTimeCategorySelected: ", timeFilter, ElviFenMainActivity.LOG);

        activityObj.openedPopupId = -1;
        activityObj.selectedTimeIndex = timeFilter;
        // The switch yields a resource id, so getString is called once; for example 2 gives the
        // longer-than-1-month label.
        activityObj.timeText.setText(activityObj.getString(
                switch (timeFilter) {
                    case 0 -> R.string.text_all_time;
                    case 1 -> R.string.text_longer_than_1week;
                    case 2 -> R.string.text_longer_than_1month;
                    case 3 -> R.string.text_longer_than_3month;
                    case 4 -> R.string.text_longer_than_6month;
                    case 5 -> R.string.text_longer_than_1year;
                    // Any index outside 0 to 5 shows the unknown label, while the stored index
                    // keeps the raw value.
                    default -> R.string.unknown;
                }
        ));

        // Uses the size index stored earlier, so changing the age filter keeps the current size
        // threshold.
        activityObj.presenter.get().filterFiles(activityObj.selectedSizeIndex, activityObj.selectedTimeIndex);
    }
}
