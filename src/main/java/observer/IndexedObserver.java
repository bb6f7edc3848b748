package observer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import app.renlalin.ui.AppUsageComparator;
import app.renlalin.ui.UsageMaxReducer;
import app.renlalin.ui.UsageSumReducer;

import ui.scroller.FastScrollerUtils;

import util.CollectionUtils2;
import app.renlalin.ui.RecentAppFragment;

/**
 * Fills a recent-app list when new per-app totals arrive. Type 1 is the screen-time list, shown
 * sorted by its comparator (the most used first), with the total time; bars are relative to the
 * most used app.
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
            long total = (Long) CollectionUtils2.reduce(sorted, 0L, new UsageSumReducer());
            fragment.totalDuration = (Long) CollectionUtils2.reduce(sorted, 0L, new UsageMaxReducer());
            fragment.totalTimeText.setText(FastScrollerUtils.formatDuration(total));
            fragment.loadingView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(sorted.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.contentView.setVisibility(sorted.isEmpty() ? View.GONE : View.VISIBLE);
        }
        fragment.appAdapter.submitList(sorted);
    }
}
