/*
 * Drives the action button's transparency from a float animation, one alpha value per frame.
 */
package app.ui.callback;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class AlphaAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final VirusPatternUpdateActivity.AnimationHolder host;

    public AlphaAnimationListener2(VirusPatternUpdateActivity.AnimationHolder holder) {
        host = holder;
    }


    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values, as from ValueAnimator.ofFloat, or this cast
        // throws ClassCastException. A value of 0 is fully transparent and 1 is opaque.
        final float value =
                (float)(Float)animation.getAnimatedValue();
        host.activity.actionButton.setAlpha(value);
    }
}
