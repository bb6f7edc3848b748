/*
 * Opens the time filter popup, titled with the older-than string, using the activity's time filter
 * list and current time index. A new TimeCategorySelectListener receives the chosen value.
 */
package elvifen.ui.callback;

import android.view.View;

import java.util.List;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

import pairs.Pair;

public final class TimeClickListener implements View.OnClickListener {
    public final View anchorView;
    public final View contentView;
    public final ElviFenMainActivity activity;

    public TimeClickListener(ElviFenMainActivity a, View v1, View view2)
    {
        activity = a;
        anchorView = v1;
        contentView = view2;
    }

    @Override
    public final void onClick(View view) {
        ElviFenMainActivity activityObj = this.activity;
        List<Pair<Integer, Integer>> filters = activityObj.timeFilters;
        // Passed so the popup can show the time index that is currently selected.
        int selectedValue = activityObj.selectedTimeIndex;
        View anchorView = this.anchorView;
        View contentView = this.contentView;
        TimeCategorySelectListener listener = new TimeCategorySelectListener(activityObj);
        // The second argument is 3 here, while the type popup passes 1 and the size popup passes
        // 2.
        activityObj.showFilterPopup(R.string.text_older_than, 3, filters,
                selectedValue, anchorView, contentView, listener);
    }
}
