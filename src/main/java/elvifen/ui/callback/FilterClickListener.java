/*
 * Opens the type filter popup with the activity's type filter list and its current type index. A
 * new FilterTypeSelectListener receives the chosen value.
 */
package elvifen.ui.callback;

import android.view.View;

import java.util.List;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import pairs.Pair;

public final class FilterClickListener implements View.OnClickListener {
    public final View contentView;
    public final View anchorView;
    public final ElviFenMainActivity activity;

    public FilterClickListener(ElviFenMainActivity a, View v, View v2) {
        this.activity = a;
        this.anchorView = v;
        this.contentView = v2;
    }

    @Override
    public final void onClick(View view) {
        ElviFenMainActivity activityObj = this.activity;
        List<Pair<Integer, Integer>> filters = activityObj.typeFilters;
        int selection = activityObj.selectedTypeIndex;
        View anchor = this.anchorView;
        View menu = this.contentView;
        FilterTypeSelectListener listener = new FilterTypeSelectListener(activityObj);
        // Passes 0 where the size and time listeners pass a title string resource, and 1 where
        // they pass 2 and 3.
        activityObj.showFilterPopup(0, 1, filters,selection , anchor, menu, listener);
    }
}
