package kn;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import dialog.ActionDialog;

/** A popup menu of actions anchored on a view; the chosen action goes to the listener. */
public class OptionsPopupMenu {

    /** One action of the menu. */
    public static class Item {
        public final int id;
        public final String title;

        public Item(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public final Context context;
    public final View anchor;
    public List<Item> items = new ArrayList<>();
    public ActionDialog.Listener listener;

    public OptionsPopupMenu(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void show() {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            popupMenu.getMenu().add(Menu.NONE, item.id, i, item.title);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (listener != null) {
                listener.onDialogResult(new ActionDialog.Result(menuItem.getItemId()));
            }
            return true;
        });
        popupMenu.show();
    }
}
