/*
 * Refreshes the break-in alert list screen's selection controls from the current selection map:
 * the selected-count text, the delete button's tint and clickability, and the select-all checkbox
 * state.
 */
package ora.lib.applock.ui.activity;

import java.util.Map;

import storage.manager.ora.R;

import utils.CollectionUtils;

public final class BreakInAlertUpdater {
    public final BreakInAlertListActivity activity;

    public BreakInAlertUpdater(final BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty map clears the count text, dims the delete button and makes it unclickable. The
     * checkbox gets state 1 when the selection size equals the adapter's item count, otherwise 2.
     * For example, 3 selected of 5 items gives 2.
     */
    public final void updateSelection(final Map<Long, String> map) {
        final boolean list = CollectionUtils.isEmpty(map);
        final BreakInAlertListActivity activity = this.activity;
        if (list) {
            activity.selectedCountText.setText("");
            activity.deleteButton.setColorFilter(BreakInAlertListActivity.dimOverlayColor);
            activity.deleteButton.setClickable(false);
        } else {
            activity.deleteButton.setColorFilter(-16777216);
            activity.deleteButton.setClickable(true);
            activity.selectedCountText.setText(activity.getString(R.string.title_selected_count, new Object[]{map.size()}));
        }
        if (map.size() == activity.alertAdapter.getItemCount()) {
            activity.selectAllCheckBox.setCheckState(1);
        } else {
            activity.selectAllCheckBox.setCheckState(2);
        }
    }
}
