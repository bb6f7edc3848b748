// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

/** Gives the text the fast scroller's popup shows for the item at a position. */
public interface PopupTextSource {
    CharSequence getPopupText(int position);
}
