/*
 * Applies a chosen type filter. It clears the open-popup marker, stores the index, filters the
 * adapter, refreshes the delete button and updates the type label.
 */
package elvifen.ui.callback;

import logutil.LogUtils;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

import pairs.ValueConsumer;

public final class FilterTypeSelectListener implements ValueConsumer {
    public final ElviFenMainActivity activity;

    public FilterTypeSelectListener(ElviFenMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o)
    {
        ElviFenMainActivity activityObj = activity;
        // Unboxing a null value throws NullPointerException.
        int type = (Integer) o;

        LogUtils.logWithValue("==> onFilterTypeSelected: ", type, ElviFenMainActivity.LOG);
        // -1 marks that no filter popup is open; the size and time listeners reset it the same
        // way.
        activityObj.openedPopupId = -1;
        activityObj.selectedTypeIndex = type;
        // The type filter is applied in the adapter itself, while the size and time filters reload
        // through the presenter.
        activityObj.fileAdapter.filterByType(type);
        activityObj.updateDeleteButton();

        // Indexes 0 to 7 map to labels, so 3 shows the audio label; any other index shows unknown.
        activityObj.typeText.setText(
                switch (type) {
                    case 0 -> activityObj.getString(R.string.text_all_types);
                    case 1 -> activityObj.getString(R.string.image);
                    case 2 -> activityObj.getString(R.string.video);
                    case 3 -> activityObj.getString(R.string.audio);
                    case 4 -> activityObj.getString(R.string.document);
                    case 5 -> activityObj.getString(R.string.archives);
                    case 6 -> activityObj.getString(R.string.apk);
                    case 7 -> activityObj.getString(R.string.text_other_types);
                    default -> activityObj.getString(R.string.unknown);
                }
        );
    }
}
