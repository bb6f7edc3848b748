package zn;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a ThinkList shows, in order; each row learns its position.
 */
public class ThinkListAdapter {
    public final ArrayList<ThinkItem> items;

    public ThinkListAdapter(List<? extends ThinkItem> items) {
        this.items = new ArrayList<>(items);
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).position = i;
        }
    }

    public int getCount() {
        return items.size();
    }

    public ThinkItem getItem(int position) {
        return items.get(position);
    }
}
