package listitem;

import android.content.Context;

import zn.ThinkItem;

/** A row of a settings or debug list; its click listeners are row click listeners under other names. */
public abstract class ListItem extends ThinkItem {

    public ListItem(Context context, int id) {
        super(context, id);
    }

    /** Told which row was clicked, as showOptionDialog. */
    public interface OnClickListener extends ThinkItem.ClickListener {
        void showOptionDialog(int position, int id);

        @Override
        default void onThinkItemClick(int position, int id) {
            showOptionDialog(position, id);
        }
    }

    /** Told which row was clicked, as onItemClick. */
    public interface ItemClickListener extends ThinkItem.ClickListener {
        void onItemClick(int position, int id);

        @Override
        default void onThinkItemClick(int position, int id) {
            onItemClick(position, id);
        }
    }
}
