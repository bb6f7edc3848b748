/*
 * Fades the update screen's action button by copying each animation frame's value into the
 * button's alpha.
 */
package app.ui.callback;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final VirusPatternUpdateActivity activity;

    public AlphaAnimationListener(VirusPatternUpdateActivity activity)
    {
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        int i = VirusPatternUpdateActivity.DEFAULT_INT;
        VirusPatternUpdateActivity virusPatternUpdateActivity = activity;
        virusPatternUpdateActivity.getClass();
        // The animator must produce Float values. An int or object animator would throw
        // ClassCastException here. A value of 0.5 makes the button half transparent.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        virusPatternUpdateActivity.actionButton.setAlpha(floatValue);
    }
}
