package rw;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import tw.AppPageFragment;

/**
 * The app manager's four pages, one per sort type in TAB_TYPES order.
 */
public final class AppManagerPagerAdapter extends FragmentStateAdapter {
    public static final int[] TAB_TYPES = {SortHelper.TYPE_NAME, SortHelper.TYPE_DATE, SortHelper.TYPE_SIZE, SortHelper.TYPE_LAST_USED};

    public final AppManagerActivity activity;

    public AppManagerPagerAdapter(AppManagerActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return AppPageFragment.newInstance(TAB_TYPES[position]);
    }

    @Override
    public int getItemCount() {
        return TAB_TYPES.length;
    }

    /** The pages created so far, also after the activity was recreated. */
    public ArrayList<AppPageFragment> getFragments() {
        ArrayList<AppPageFragment> fragments = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppPageFragment) {
                fragments.add((AppPageFragment) fragment);
            }
        }
        return fragments;
    }

    /** The page at the position, null while it is not created. */
    public AppPageFragment getPageFragment(int position) {
        for (AppPageFragment fragment : getFragments()) {
            if (fragment.tabType == TAB_TYPES[position]) {
                return fragment;
            }
        }
        return null;
    }

    public void refresh() {
        for (AppPageFragment fragment : getFragments()) {
            fragment.refresh();
        }
    }
}
