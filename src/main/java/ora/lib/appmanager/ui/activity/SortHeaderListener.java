/*
 * Updates one tab title when the pager's tab selection changes. A selected tab turns bold and
 * selected, and its icon shows whether that page's fragment sorts ascending or descending. A
 * deselected tab goes back to plain text and the neutral order icon.
 */
package ora.lib.appmanager.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import qw.TabTitleAdapter;

import storage.manager.ora.R;

import tw.AppPageFragment;

public final class SortHeaderListener extends AppManagerActivity.BaseSortHeaderListener {

    public final TabTitleAdapter owner;
    public final TextView titleView;
    public final ImageView orderIcon;

    public SortHeaderListener(TabTitleAdapter parent, TextView view, ImageView image) {
        owner = parent;
        titleView = view;
        orderIcon = image;
    }

    @Override
    public final void onSelected(int i) {

        titleView.setSelected(true);
        titleView.getPaint().setFakeBoldText(true);
        // Looks up the page fragment through the adapter's activity. When that fragment does not
        // exist yet, the icon keeps its previous image.
        AppPageFragment fragment = owner.activity.pagerAdapter.getPageFragment(i);
        if (fragment != null) {
            int imageResId = fragment.ascending ? R.drawable.ic_vector_order_asc : R.drawable.ic_vector_order_des;
            orderIcon.setImageResource(imageResId);
        }
    }

    @Override
    public final void onDeselected() {

        titleView.setSelected(false);
        titleView.getPaint().setFakeBoldText(false);
        orderIcon.setImageResource(R.drawable.ic_vector_order_unselected);
    }
}
