/*
 * Item animator that finishes removals immediately without animating, while all other changes keep
 * the default animations.
 */
package app.renlalin.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class NoChangeItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder oldHolder) {
        dispatchRemoveFinished(oldHolder);
        return false;
    }
}
