/*
 * When the count-up animation ends, writes the exact saved total into the Me tab's number and unit
 * views through MeFragment.formatSize, so the final text matches the total even if the last frame
 * fell short.
 */
package toolkit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SpaceSumAnimatorListener extends AnimatorListenerAdapter {
  public final MeFragment fragment;
  public final long totalSize;

  public SpaceSumAnimatorListener(final MeFragment fragment, final long totalSize) {
    this.fragment = fragment;
    this.totalSize = totalSize;
  }

  @Override
  public final void onAnimationEnd(final Animator animation) {
    final MeFragment.FormattedSize formattedSize = MeFragment.formatSize(this.totalSize);
    this.fragment.sizeNumberView.setText(formattedSize.value);
    this.fragment.sizeUnitView.setText(formattedSize.unit);
  }
}
