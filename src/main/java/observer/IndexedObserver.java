package observer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.renlalin.ui.AppUsageComparator;
import app.renlalin.ui.RecentAppFragment;

/**
 * Fills a recent-app list when new per-app totals arrive. Type 1 is the screen-time list, shown
 * sorted by its comparator (the most used first).
 */
public final class IndexedObserver implements Observer<List> {
    public final RecentAppFragment fragment;
    public final int type;

    public IndexedObserver(RecentAppFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(List items) {
        List sorted = items == null ? new ArrayList() : new ArrayList(items);
        if (type == 1) {
            sorted.sort(new AppUsageComparator());
        }
        fragment.appAdapter.submitList(sorted);
    }
}
