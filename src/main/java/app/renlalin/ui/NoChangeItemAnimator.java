package app.renlalin.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Used as the item animator of the launch list in RecentAppLaunchFragment.
 */
public final class NoChangeItemAnimator extends androidx.recyclerview.widget.p_2 {
    @Override
    public final boolean f(RecyclerView.ViewHolder oldHolder) {
        b(oldHolder);
        return false;
    }
}
