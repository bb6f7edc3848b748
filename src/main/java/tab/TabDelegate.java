package tab;

/**
 * Holds what a tab shows in the tab bar.
 */
public final class TabDelegate {

    /**
     * Title and icons of one tab.
     */
    public interface TabItem {
        String getTitle();

        int getIconResId();

        int getHighlightIconResId();
    }
}
