/*
 * Applies each animated value as an equal X and Y scale of the button's centre part, so it grows
 * and shrinks uniformly.
 */
package wu;

import android.animation.ValueAnimator;

import ora.clean.ui.view.HomePrimaryButton;

import org.jetbrains.annotations.NotNull;

public final class PrimaryButtonPulseListener implements ValueAnimator.AnimatorUpdateListener {

    public final HomePrimaryButton button;

    public PrimaryButtonPulseListener(@NotNull HomePrimaryButton button) {
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        float scale = (Float) animation.getAnimatedValue();
        button.centerPart.setScaleX(scale);
        button.centerPart.setScaleY(scale);
    }
}
