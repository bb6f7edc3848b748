// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

/** A scrolling view that makes its own scroll host for the fast scroller. */
public interface ScrollHostProvider {
    ScrollBar.Host getScrollHost();
}
