/*
 * Opens the size filter popup, titled with the larger-than string, using the activity's size
 * filter list and current size index. A new SizeCategorySelectListener receives the chosen value.
 */
package elvifen.ui.callback;

import android.view.View;

import java.util.List;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

import pairs.Pair;

public final class SizeClickListener implements View.OnClickListener {
    public final ElviFenMainActivity activity;
    public final View anchorView;
    public final View contentView;

    public SizeClickListener(ElviFenMainActivity activity, View anchor, View menuView)
    {
        this.activity = activity;
        this.anchorView = anchor;
        this.contentView = menuView;
    }

    @Override
    public final void onClick(View view) {
        ElviFenMainActivity activityObj = this.activity;
        List<Pair<Integer, Integer>> filters = activityObj.sizeFilters;
        // Passed so the popup can show the size index that is currently selected.
        int selectedValue = activityObj.selectedSizeIndex;
        View anchor = this.anchorView;
        View menu = this.contentView;
        SizeCategorySelectListener listener = new SizeCategorySelectListener(activityObj);
        // The second argument is 2 here, while the type popup passes 1 and the time popup passes
        // 3.
        activityObj.showFilterPopup(R.string.text_larger_than, 2,
                filters, selectedValue, anchor, menu, listener);
    }
}
