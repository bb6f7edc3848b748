/*
 * Per-frame step of the saved-space count-up: scales the total by the animator's 0 to 1 value and
 * shows the formatted result; e.g. a 2048-byte total at 0.5 shows 1.0 KB, and at 0.0 shows 0 KB.
 */
package toolkit;

import android.animation.ValueAnimator;

public final class SpaceSumUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final MeFragment fragment;
  public final long totalSize;

  public SpaceSumUpdateListener(final MeFragment fragment, final long totalSize) {
    this.fragment = fragment;
    this.totalSize = totalSize;
  }

  @Override
  public final void onAnimationUpdate(final ValueAnimator animation) {
    final float currentProgress = ((float) animation.getAnimatedValue());
    final MeFragment.FormattedSize formattedSize =
        MeFragment.formatSize((long) (this.totalSize * currentProgress));
    this.fragment.sizeNumberView.setText(formattedSize.value);
    this.fragment.sizeUnitView.setText(formattedSize.unit);
  }
}
