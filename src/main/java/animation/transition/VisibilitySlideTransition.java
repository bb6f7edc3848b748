/*
 * Fades a view in over 150 ms while sliding it up from half its height to its resting place. The
 * fade animator from the parent class and a vertical translation animator go into one set that
 * plays both at once. The constructor fixes the timing, the easing curve and an arc path motion,
 * and createAnimator builds the combined animation for each transition.
 */
package animation.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.transition.ArcMotion;
import androidx.transition.Fade;
import androidx.transition.TransitionValues;

/**
 * A custom visibility transition which slide the target view.
 */
public final class VisibilitySlideTransition extends Fade {

    public VisibilitySlideTransition() {
        // Mode 1 is Fade.IN, so the parent builds animators only for appearing views; disappearing
        // views get null from the parent and so null from createAnimator.
        super(1);

        setDuration(150L);
        setInterpolator(new PathInterpolator(0F, 0F, 0.2F, 1F));
        ArcMotion pathMotion = new ArcMotion();
        pathMotion.setMinimumHorizontalAngle(1.0F);
        setPathMotion(pathMotion);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        var view = startValues != null ? startValues.view : null;
        if (view == null && endValues != null) {
            view = endValues.view;
        }

        if (view == null) {
            return null;
        }

        // A null from the parent means no fade is needed for this view, so no slide is added
        // either.
        Animator slideTransitionAnimator = super.createAnimator(sceneRoot, startValues, endValues);
        if (slideTransitionAnimator == null) {
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // Starts half the view's height below its place and ends at zero: a 200-pixel-tall view
        // begins at translationY 100 and rises to 0. Height is read now, so a view with height 0
        // does not move.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                (float) view.getHeight() * 0.5F, 0F);
        animatorSet.playTogether(slideTransitionAnimator, translationAnimator);

        return animatorSet;
    }
}
