/*
 * Linear layout manager that refuses vertical scrolling, so the list cannot scroll vertically;
 * horizontal scrolling keeps the inherited behaviour.
 */
package app.license;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
