package qw;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cu.PagerTitleView;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.activity.SortHeaderListener;

import rw.AppManagerPagerAdapter;

import storage.manager.ora.R;

import tw.AppPageFragment;

import yt.TabNavigator;

/**
 * The app manager's tab titles, each with its page's sort direction. Tapping a tab opens its page;
 * tapping the open tab again turns its order round.
 */
public final class TabTitleAdapter extends TabNavigator.Adapter {
    private static final int[] TITLES = {R.string.tab_app_name, R.string.tab_install_date, R.string.tab_app_size, R.string.tab_last_used};

    public final AppManagerActivity activity;

    public TabTitleAdapter(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AppManagerPagerAdapter.TAB_TYPES.length;
    }

    @Override
    public PagerTitleView getTitleView(Context context, int index) {
        PagerTitleView titleView = new PagerTitleView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, 0, padding, 0);
        TextView textView = new TextView(context);
        textView.setText(TITLES[AppManagerPagerAdapter.TAB_TYPES[index]]);
        content.addView(textView);
        ImageView orderIcon = new ImageView(context);
        orderIcon.setImageResource(R.drawable.ic_vector_order_unselected);
        content.addView(orderIcon);
        titleView.addView(content);
        SortHeaderListener listener = new SortHeaderListener(this, textView, orderIcon);
        titleView.onSelectionListener = listener;
        titleView.setOnClickListener(v -> {
            if (activity.viewPager.getCurrentItem() != index) {
                activity.viewPager.setCurrentItem(index);
                return;
            }
            AppPageFragment fragment = activity.pagerAdapter.getPageFragment(index);
            if (fragment != null) {
                fragment.toggleOrder();
                listener.onSelected(index);
            }
        });
        return titleView;
    }
}
