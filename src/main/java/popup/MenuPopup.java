package popup;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import storage.manager.ora.R;

/**
 * A popup menu of items anchored to a view; the chosen item goes to the listener.
 */
public class MenuPopup {

    /**
     * One entry of the menu.
     */
    public static class MenuItem {
        public final int id;
        public final String title;

        public MenuItem(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    public final View anchor;
    public List<MenuItem> items = new ArrayList<>();
    public OnMenuItemClickListener listener;

    public MenuPopup(View anchor) {
        this.anchor = anchor;
    }

    /**
     * The menu of a downloaded file: share, open, save and remove.
     */
    public MenuPopup(Context context, View anchor, OnMenuItemClickListener listener) {
        this.anchor = anchor;
        this.listener = listener;
        items.add(new MenuItem(1, context.getString(R.string.share)));
        items.add(new MenuItem(2, context.getString(R.string.open)));
        items.add(new MenuItem(3, context.getString(R.string.save)));
        items.add(new MenuItem(4, context.getString(R.string.remove)));
    }

    public void show() {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, items.get(i).title);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (listener != null) {
                listener.onMenuItemClick(items.get(menuItem.getItemId()));
            }
            return true;
        });
        popupMenu.show();
    }
}
