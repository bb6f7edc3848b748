/*
 * ViewPager2 adapter whose pages come from a list of Pair2 entries: the second value of each entry
 * is a ValueSupplier called to build that page's Fragment, and the list size gives the page count.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;

import java.util.List;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import util.Pair2;
import util.ValueSupplier;

public final class RecentAppPagerAdapter extends FragmentStateAdapter {

    public final List tabs;

    public RecentAppPagerAdapter(RecentAppMainActivity recentAppMainActivity, List list) {
        super(recentAppMainActivity);
        this.tabs = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        List list = this.tabs;
        // Each request calls the supplier again; the list is held as given, and its size is read
        // afresh on every getItemCount call.
        return (Fragment) ((ValueSupplier) ((Pair2) list.get(position)).second).get();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
