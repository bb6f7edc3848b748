// Stand-in replacement for AndroidFastScroll (me.zhanghai.android.fastscroll), not served here.
package scrollbar;

/** The popup styles that come with the fast scroller. */
public final class PopupStyleDefaults {
    public static final DefaultPopupStyle STANDARD = new DefaultPopupStyle();

    private PopupStyleDefaults() {
    }
}
