package gallery;

import jalrivia.ui.preview.JalriViaPreviewFragment;
import junk.clean.ContentLazyHolder;

/** The photo the preview's gallery settles on: the title counts it and its preview loads. */
public final class GallerySelectionListener {
    public final JalriViaPreviewFragment fragment;

    public GallerySelectionListener(JalriViaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(int position) {
        new ContentLazyHolder(fragment).updateTitleForIndex(position);
    }
}
