/*
 * Shows a scroll-to-top view once a RecyclerView has scrolled down at least 20 dp and hides it
 * again above that, checking on every scroll event.
 */
package app.ui.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import utils.DensityUtils;

public final class ScrollToTopVisibilityListener extends RecyclerView.OnScrollListener {

    public final View toTopView;

    public ScrollToTopVisibilityListener(View toTopView) {
        this.toTopView = toTopView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The scroll offset is in pixels, so the 20 dp threshold is converted for screen density
        // first.
        if (recyclerView.computeVerticalScrollOffset() >= DensityUtils.dpToPx(20.0f)) {
            this.toTopView.setVisibility(View.VISIBLE);
        } else {
            this.toTopView.setVisibility(View.GONE);
        }
    }
}
