package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view while its adapter has nothing, and can ignore touches.
 */
public class ThinkRecyclerView extends RecyclerView {

    /** An adapter that decides itself when it counts as empty. */
    public interface EmptyChecker {
        boolean isEmpty();
    }

    private View emptyView;
    private boolean interactive = true;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ThinkRecyclerView(Context context) {
        super(context);
    }

    public ThinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setIsInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return interactive && super.dispatchTouchEvent(ev);
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        boolean empty = adapter == null || (adapter instanceof EmptyChecker
                ? ((EmptyChecker) adapter).isEmpty() : adapter.getItemCount() == 0);
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
