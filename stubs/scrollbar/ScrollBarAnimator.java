// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

import android.view.View;

/** Shows the fast scroller while the list moves and hides it a while after it stops. */
public final class ScrollBarAnimator {
    public static final long HIDE_DELAY_MILLIS = 1500L;

    public final View view;

    public ScrollBarAnimator(View view) {
        this.view = view;
    }

    public void show(ScrollBar scrollBar) {
        view.removeCallbacks(scrollBar.hideRunnable);
        scrollBar.setVisible(true);
    }

    public void hideLater(ScrollBar scrollBar) {
        view.removeCallbacks(scrollBar.hideRunnable);
        view.postDelayed(scrollBar.hideRunnable, HIDE_DELAY_MILLIS);
    }
}
