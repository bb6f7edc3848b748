/*
 * On animation end, detaches every update listener from the held ValueAnimator and only then runs
 * the stored end action, so no update callback can fire once the action has started.
 */
package app.ui.listener3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimEndRunnableListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final AnimationEndAction endAction;

    public AnimEndRunnableListener(ValueAnimator valueAnimator, AnimationEndAction endAction) {
        this.animator = valueAnimator;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.animator.removeAllUpdateListeners();
        this.endAction.run();
    }
}
