package ui;

/**
 * Rows of a settings list, under the name some screens give them.
 */
public final class ListItem {
    private ListItem() {
    }

    /**
     * Told which row was tapped; a row of a ThinkList calls it through its click listener.
     */
    public interface OnListItemClickListener extends zn.ThinkItem.ClickListener {
        void onListItemClick(int position, int id);

        @Override
        default void onThinkItemClick(int position, int id) {
            onListItemClick(position, id);
        }
    }
}
