/*
 * Handles clicks from a debug menu on the preview screen. Item 1 logs the viewport, slider offset,
 * right-side width and both compared images of the fragment's before/after view. Item 2 flips the
 * fragment's debug flag and passes it to the compare view. Any other item id does nothing.
 */
package jalrivia.ui.preview;

import compare.CompareImage;

import ora.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;

import util.DebugMenu;

public final class BeforeAfterDebugListener implements DebugMenu.OnItemClickListener {
    /**
     * Kept so each click reads the fragment's current compare view rather than one captured at
     * construction.
     */
    public final JalriViaPreviewFragment fragment;

    public BeforeAfterDebugListener(JalriViaPreviewFragment jalriViaPreviewFragment) {
        this.fragment = jalriViaPreviewFragment;
    }

    @Override
    public final void onItemClick(DebugMenu.Item item) {
        int itemId = item.id;
        if (itemId == 1) {
            BeforeAfterImageView beforeAfterImageView = this.fragment.compareView.imageView;
            BeforeAfterImageView.LOG.debug("===============================");
            BeforeAfterImageView.LOG.debug("ViewPort: " + beforeAfterImageView.viewPort);
            BeforeAfterImageView.LOG.debug("SliderOffset: " + beforeAfterImageView.sliderOffset);
            BeforeAfterImageView.LOG.debug("RightSideWidth: " + beforeAfterImageView.getRightSideWidth());
            BeforeAfterImageView.LOG.debug("--------- Before Image --------");
            CompareImage beforeImage = beforeAfterImageView.beforeImage;
            // A missing image is logged as a line of text instead of dumped, so the listing always
            // shows both sections.
            if (beforeImage == null) {
                BeforeAfterImageView.LOG.debug("No before image");
            } else {
                beforeImage.dumpInfo();
            }
            BeforeAfterImageView.LOG.debug("--------- After Image ---------");
            CompareImage afterImage = beforeAfterImageView.afterImage;
            if (afterImage == null) {
                BeforeAfterImageView.LOG.debug("No after image");
                return;
            } else {
                afterImage.dumpInfo();
                return;
            }
        }
        if (itemId == 2) {
            JalriViaPreviewFragment jalriViaPreviewFragment = this.fragment;
            // The flag is toggled on the fragment first and the view only receives the new value,
            // so the two stay in step.
            jalriViaPreviewFragment.debugMode = !jalriViaPreviewFragment.debugMode;
            jalriViaPreviewFragment.compareView.setDebugMode(jalriViaPreviewFragment.debugMode);
        }
    }
}
