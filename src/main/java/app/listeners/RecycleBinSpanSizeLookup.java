/*
 * Sizes recycle-bin grid cells the opposite way to the similar-photo lookup: type-2 items fill the
 * whole row and all others take a single cell.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

public final class RecycleBinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SimilarPhotoRecycleBinActivity activity;

    public RecycleBinSpanSizeLookup(SimilarPhotoRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        if (activity.photoAdapter.getItemViewType(position) == 2)
            return activity.layoutManager.getSpanCount();
        return 1;
    }
}
