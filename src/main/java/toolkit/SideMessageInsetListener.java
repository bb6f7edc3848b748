/*
 * Keeps the side message below the system bars: each insets pass sets its top margin to the margin
 * from layout plus the current top inset and reapplies the params. Starting from the stored base
 * instead of the current margin keeps repeated passes from adding up, and the insets are returned
 * unconsumed so other views still receive them.
 */
package toolkit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SideMessageInsetListener implements OnApplyWindowInsetsListener {
  public final HomeFragment fragment;
  public final RelativeLayout.LayoutParams layoutParams;
  public final int baseTopMargin;

  public SideMessageInsetListener(
      final HomeFragment fragment, final RelativeLayout.LayoutParams layoutParams,
      final int baseTopMargin) {
    this.fragment = fragment;
    this.layoutParams = layoutParams;
    this.baseTopMargin = baseTopMargin;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
    // 519 is the inset type mask whose top inset is added to the base margin
    final var baseWindowInsets = windowInsets.getInsets(519);
    // E.g. a base of 16 px and a top inset of 72 px give 88 px on every pass.
    this.layoutParams.topMargin = this.baseTopMargin + baseWindowInsets.top;
    this.fragment.sideMessageView.setLayoutParams(this.layoutParams);
    return windowInsets;
  }
}
