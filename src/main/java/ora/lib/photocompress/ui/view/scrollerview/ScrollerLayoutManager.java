package ora.lib.photocompress.ui.view.scrollerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import gallery.GallerySelectionListener;

import scroller.ScrollerItemTransformer;

/**
 * A horizontal photo strip that snaps one photo to the middle: each item is transformed by how far
 * it is from the middle, and the listener hears which photo settled there.
 */
public class ScrollerLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;
    public int startPosition;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ScrollerItemTransformer itemTransformer;
    public GallerySelectionListener selectionListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifySelection();
            }
        }
    };

    public ScrollerLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (selectedPosition == RecyclerView.NO_POSITION && getItemCount() > 0) {
            scrollToPosition(Math.min(startPosition, getItemCount() - 1));
            if (recyclerView != null) {
                recyclerView.post(this::notifySelection);
            }
        }
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Each item learns how far it is from the middle: 0 in the middle, 1 a whole item away. */
    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.min(1f, Math.abs(childCenter - center) / width));
        }
    }

    private void notifySelection() {
        View snapped = snapHelper.findSnapView(this);
        if (snapped == null) {
            return;
        }
        int position = getPosition(snapped);
        if (position != selectedPosition) {
            selectedPosition = position;
            if (selectionListener != null) {
                selectionListener.onItemSelected(position);
            }
        }
    }
}
