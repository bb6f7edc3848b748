/*
 * Reacts to vertical scrolling of the home page: past 20 dp it shows the title bar divider, past
 * 100 dp it collapses the side message, and below each limit it reverses; e.g. 60 dp shows the
 * divider with the message still expanded.
 */
package toolkit;

import android.view.View;

import util.DensityUtils;

public final class HomeScrollListener implements View.OnScrollChangeListener {
  public final HomeFragment fragment;
  public final View divider;

  public HomeScrollListener(final HomeFragment fragment, final View divider) {
    this.fragment = fragment;
    this.divider = divider;
  }

  @Override
  public final void onScrollChange(
      final View v, final int scrollX, final int scrollY, final int oldScrollX,
      final int oldScrollY) {
    // Skips the update when the fragment has no context, i.e. is not attached.
    if (this.fragment.getContext() == null) {
      return;
    }

    if (scrollY > DensityUtils.dpToPx(20.0f)) {
      this.divider.setVisibility(View.VISIBLE);
    } else {
      this.divider.setVisibility(View.GONE);
    }

    if (scrollY > DensityUtils.dpToPx(100.0f)) {
      this.fragment.sideMessageView.collapse();
    } else {
      this.fragment.sideMessageView.expand();
    }
  }
}
