// Replacement for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), as the app names it.
package yt;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cu.PagerTitleView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of tab titles from an adapter; the selected page's title is told it is selected and
 * scrolled into view. In adjust mode the titles share the width equally.
 */
public class TabNavigator extends HorizontalScrollView implements IPagerNavigator {

    /** Gives the navigator its titles. */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract PagerTitleView getTitleView(Context context, int index);
    }

    private final LinearLayout titleContainer;
    private Adapter adapter;
    private boolean adjustMode;
    private int selectedIndex = -1;

    public TabNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        setFillViewport(adjustMode);
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    private void rebuild() {
        titleContainer.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            PagerTitleView titleView = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(titleView, params);
            titleView.onDeselected();
        }
        int selected = selectedIndex < 0 ? 0 : selectedIndex;
        selectedIndex = -1;
        if (adapter.getCount() > 0) {
            onPageSelected(selected);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == selectedIndex || position >= titleContainer.getChildCount()) {
            return;
        }
        if (selectedIndex >= 0 && selectedIndex < titleContainer.getChildCount()) {
            ((PagerTitleView) titleContainer.getChildAt(selectedIndex)).onDeselected();
        }
        selectedIndex = position;
        PagerTitleView selected = (PagerTitleView) titleContainer.getChildAt(position);
        selected.onSelected(position);
        post(() -> smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
