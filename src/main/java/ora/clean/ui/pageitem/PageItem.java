package ora.clean.ui.pageitem;

/**
 * A title view of a scrolling page indicator, told how its page moves. total is the number of
 * pages of the pager.
 */
public interface PageItem {

    /** The page was selected. */
    void selectItem(int index, int total);

    /** The page left the selection. */
    void hideItem(int index, int total);

    /** The page is scrolling away; fraction goes from 0 to 1 as it leaves. */
    void scrollItem(boolean leftToRight, int index, float fraction, int total);

    /** The page is scrolling in; fraction goes from 0 to 1 as it arrives. */
    void offsetItem(boolean leftToRight, int index, float fraction, int total);
}
