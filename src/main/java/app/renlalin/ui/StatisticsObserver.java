/*
 * Once given the presenter, registers three observers on the RecentAppFragment's view lifecycle.
 * Duration type changes go to a LaunchCountObserver that writes the label into the given TextView
 * and reloads usages, app usage lists go to an IndexedObserver with index 1, and usage records go
 * to a FragmentObserver.
 */
package app.renlalin.ui;

import android.widget.TextView;

import contract.RecentAppViewModelHolder;
import java.util.function.Consumer;
import observer.FragmentObserver;
import observer.IndexedObserver;

public final class StatisticsObserver implements Consumer {
    public final RecentAppFragment fragment;
    public final TextView nightMode;

    public StatisticsObserver(RecentAppFragment fragment, TextView nightMode) {
        this.fragment = fragment;
        this.nightMode = nightMode;
    }

    @Override
    public void accept(Object o) {
        RecentAppViewModelHolder p = (RecentAppViewModelHolder) o;

        p.getUsageDurationTypeLiveData().observe(
                fragment.getViewLifecycleOwner(),
                new LaunchCountObserver(fragment, nightMode));

        p.getAppUsagesLiveData().observe(
                fragment.getViewLifecycleOwner(),
                new IndexedObserver(fragment, 1));

        p.getUsageRecordsLiveData().observe(
                fragment.getViewLifecycleOwner(),
                new FragmentObserver(fragment));
    }
}
