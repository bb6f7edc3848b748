package popup;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import util.DebugMenu;

/** A popup menu anchored to a view; checkable items show and toggle their check mark. */
public class ActionPopup {
    /** One row of the popup. */
    public static class PopupItem extends DebugMenu.Item {
        public PopupItem(int id, int iconResId, String title) {
            super(id, iconResId, title);
        }
    }

    public final View anchor;
    public List<PopupItem> items = new ArrayList<>();
    public DebugMenu.OnItemClickListener listener;

    public ActionPopup(View anchor) {
        this.anchor = anchor;
    }

    public void show() {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            PopupItem item = items.get(i);
            MenuItem menuItem = popupMenu.getMenu().add(Menu.NONE, i, i, item.title);
            if (item.iconResId != 0) {
                menuItem.setIcon(item.iconResId);
            }
            if (item.checkable) {
                menuItem.setCheckable(true);
                menuItem.setChecked(item.checked);
            }
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            PopupItem item = items.get(menuItem.getItemId());
            if (item.checkable) {
                item.checked = !item.checked;
            }
            if (listener != null) {
                listener.onItemClick(item);
            }
            return true;
        });
        popupMenu.show();
    }
}
