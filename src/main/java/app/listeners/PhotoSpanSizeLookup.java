/*
 * Sizes grid cells for the similar-photo list: items of type 2 take one cell and every other item
 * spans the full row. With a span count of 4, type-2 items sit four to a row.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import app.recycler.GroupedAdapter;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SimilarPhotoMainActivity activity;

    public PhotoSpanSizeLookup(SimilarPhotoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        SimilarPhotoMainActivity activity1 = activity;

        if (GroupedAdapter.GroupHelper.findItemType(position, activity1.photoAdapter.items) == 2)
            return 1;
        else
            return activity1.layoutManager.getSpanCount();
    }
}
