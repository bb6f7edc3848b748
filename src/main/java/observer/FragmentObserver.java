package observer;

import androidx.lifecycle.Observer;

import java.util.List;

import app.renlalin.ui.ChartUpdater;
import app.renlalin.ui.RecentAppFragment;

/** Redraws the recent-app usage chart whenever new foreground records arrive. */
public final class FragmentObserver implements Observer<List> {
    public final RecentAppFragment fragment;

    public FragmentObserver(RecentAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List records) {
        if (records == null || fragment.usageChart == null) {
            return;
        }
        fragment.whenPresenterReady(new ChartUpdater(fragment, records));
    }
}
