/*
 * Applies a chosen size threshold. It stores the index, updates the size label and reloads the
 * files through the presenter with both the size and time indexes.
 */
package elvifen.ui.callback;

import logutil.LogUtils;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import storage.manager.ora.R;

import pairs.ValueConsumer;

public final class SizeCategorySelectListener implements ValueConsumer {
    public final ElviFenMainActivity activity;

    public SizeCategorySelectListener(ElviFenMainActivity a)
    {
        activity = a;
    }

    @Override
    public final void accept(Object o)
    {
        ElviFenMainActivity activityObj = this.activity;
        // The value arrives boxed as an Integer, and a null value would throw NullPointerException
        // when unboxed.
        int sizeFilter = (Integer) o;
        LogUtils.logWithValue("==> onSizeCategorySelected: ", sizeFilter, ElviFenMainActivity.LOG);

        // Marks that no popup is open, since the choice was made from the size popup.
        activityObj.openedPopupId = -1;
        activityObj.selectedSizeIndex = sizeFilter;
        // Indexes 0 to 4 map to the 10MB, 50MB, 100MB, 500MB and 1GB labels; other values show
        // unknown.
        activityObj.sizeText.setText(
                switch (sizeFilter) {
                    case 0 -> activityObj.getString(R.string.text_larger_than_10MB);
                    case 1 -> activityObj.getString(R.string.text_larger_than_50MB);
                    case 2 -> activityObj.getString(R.string.text_larger_than_100MB);
                    case 3 -> activityObj.getString(R.string.text_larger_than_500MB);
                    case 4 -> activityObj.getString(R.string.text_larger_than_1GB);
                    default -> activityObj.getString(R.string.unknown);
                }
        );

        // Sends both indexes, so choosing size 2 while time is 3 filters for files larger than
        // 100MB together with the 3-month age filter.
        activityObj.presenter.get().filterFiles(activityObj.selectedSizeIndex, activityObj.selectedTimeIndex);
    }
}
