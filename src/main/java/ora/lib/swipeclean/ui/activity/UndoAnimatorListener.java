package ora.lib.swipeclean.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fenbevex.model.CleanItem;

/**
 * Runs with the undo animation of the swipe screen: blocks other card moves while the previous
 * photo comes back, then takes back what was done to it.
 */
public final class UndoAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeCleanOperationActivity activity;

    public UndoAnimatorListener(SwipeCleanOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAnimating = false;
        activity.onUndone();
    }
}
