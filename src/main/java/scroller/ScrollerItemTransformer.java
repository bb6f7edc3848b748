package scroller;

import android.view.View;

/**
 * Shrinks and fades the photos of a scroller strip by how far they are from the middle.
 */
public final class ScrollerItemTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    /** fraction: 0 for the photo in the middle, 1 for one a whole photo or more away. */
    public void transformItem(View item, float fraction) {
        float scale = 1f - (1f - MIN_SCALE) * fraction;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - (1f - MIN_ALPHA) * fraction);
    }
}
