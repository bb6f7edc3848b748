package tabs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import logger.Logger;

import widget.TabIconView;

/**
 * Builds a tabbed screen from its descriptor: the content layout, a pager of one fragment per tab
 * and a tab bar whose icons follow the selected page.
 */
public final class TabDelegate {
    public static final Logger LOGGER = new Logger("TabDelegate");

    /**
     * What the hosting activity gives the delegate.
     */
    public interface TabDescriptorProvider {
        Context getContext();

        int getLayoutResId();

        int getViewPagerId();

        int getTabLayoutId();

        List<TabItem> getTabItems();

        int getDefaultTabIndex();

        int getOffscreenPageLimit();

        int getTabSelectedColor();

        int getTabUnselectedColor();

        int getTabBackgroundColor();

        boolean showTabTitles();
    }

    /**
     * The descriptor type activities implement.
     */
    public interface TabDescriptor extends TabDescriptorProvider {
    }

    /**
     * One tab: its key, what the tab bar shows for it and the fragment class of its page.
     */
    public static final class TabItem {
        public final String tag;
        public final tab.TabDelegate.TabItem info;
        public final Class<? extends Fragment> fragmentClass;

        public TabItem(String tag, tab.TabDelegate.TabItem info, Class<? extends Fragment> fragmentClass) {
            this.tag = tag;
            this.info = info;
            this.fragmentClass = fragmentClass;
        }
    }

    public final FragmentActivity activity;
    public final TabDescriptor tabDescriptor;
    public final List<TabItem> tabItems;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public int selectedIndex;

    public TabDelegate(FragmentActivity activity, TabDescriptorProvider provider) {
        this.activity = activity;
        this.tabDescriptor = (TabDescriptor) provider;
        this.tabItems = tabDescriptor.getTabItems();
        this.selectedIndex = tabDescriptor.getDefaultTabIndex();
    }

    /**
     * Sets the activity's content and wires the pager and the tab bar; call from onCreate.
     */
    public void onCreate() {
        activity.setContentView(tabDescriptor.getLayoutResId());
        viewPager = activity.findViewById(tabDescriptor.getViewPagerId());
        tabLayout = activity.findViewById(tabDescriptor.getTabLayoutId());
        viewPager.setOffscreenPageLimit(tabDescriptor.getOffscreenPageLimit());
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                try {
                    return tabItems.get(position).fragmentClass.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getItemCount() {
                return tabItems.size();
            }
        });
        tabLayout.setBackgroundColor(tabDescriptor.getTabBackgroundColor());
        for (TabItem item : tabItems) {
            TabIconView iconView = new TabIconView(activity);
            iconView.setIcon(item.info.getIconResId());
            iconView.setTitle(item.info.getTitle());
            iconView.setTitleVisible(tabDescriptor.showTabTitles());
            tabLayout.addTab(tabLayout.newTab().setCustomView(iconView).setTag(item.tag), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayout.Tab defaultTab = tabLayout.getTabAt(selectedIndex);
        if (defaultTab != null) {
            defaultTab.select();
        }
        selectTab(selectedIndex);
    }

    /**
     * Shows the page at index and highlights its tab.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = tab == null ? null : tab.getCustomView();
            if (view instanceof TabIconView) {
                TabIconView iconView = (TabIconView) view;
                TabItem item = tabItems.get(i);
                iconView.setIcon(i == index ? item.info.getHighlightIconResId() : item.info.getIconResId());
                iconView.setIconColorFilter(i == index ? tabDescriptor.getTabSelectedColor() : tabDescriptor.getTabUnselectedColor());
            }
        }
    }
}
