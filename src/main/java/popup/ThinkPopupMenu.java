package popup;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/** A popup menu of titled items anchored to a view; picks go to {@link #listener}. */
public class ThinkPopupMenu {
    /** One row: its id and label. */
    public static class Item {
        public final int id;
        public final String title;

        public Item(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /** Told which item was picked. */
    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    public final View anchor;
    public List<Item> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ThinkPopupMenu(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, items.get(i).title);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (listener != null) {
                listener.onItemClick(items.get(menuItem.getItemId()));
            }
            return true;
        });
        popupMenu.show();
    }
}
