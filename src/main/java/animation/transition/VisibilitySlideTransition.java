package animation.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import i7.c_2;
import i7.j_2;
import i7.u_2;

/**
 * A custom visibility transition which slide the target view.
 */
public final class VisibilitySlideTransition extends c_2 {

    public VisibilitySlideTransition() {
        super(1);

        c = 150L;
        // Cubic curve with control points (0,0) and (0.2,1): it starts fast and settles gently.
        d = new PathInterpolator(0F, 0F, 0.2F, 1F);
        j_2 pathMotion = new j_2();
        pathMotion.a = 1.0F;
        v = pathMotion;
    }

    @Override
    public Animator l(ViewGroup sceneRoot, u_2 startValues, u_2 endValues) {
        // Prefer the start view and fall back to the end view; with neither there is nothing to
        // animate.
        var view = startValues != null ? startValues.b : null;
        if (view == null && endValues != null) {
            view = endValues.b;
        }

        if (view == null) {
            return null;
        }

        // If the base transition produces nothing, no translation runs on its own either.
        Animator slideTransitionAnimator = super.l(sceneRoot, startValues, endValues);
        if (slideTransitionAnimator == null) {
            return null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // The view starts half its height lower and slides to rest, so a 200px view begins 100px
        // down.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                (float) view.getHeight() * 0.5F, 0F);
        animatorSet.playTogether(slideTransitionAnimator, translationAnimator);

        return animatorSet;
    }
}
