package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import zn.ThinkItem;
import zn.ThinkListAdapter;

/**
 * A vertical list of setting rows taken from a ThinkListAdapter, with a thin divider between rows.
 */
public class ThinkList extends LinearLayout {
    public ThinkListAdapter adapter;

    public ThinkList(Context context) {
        this(context, null);
    }

    public ThinkList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Replaces the shown rows with the adapter's. */
    public void setAdapter(ThinkListAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ThinkItem item = adapter.getItem(i);
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0x14000000);
                addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
