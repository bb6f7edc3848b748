/*
 * Scales the check image during the pattern update animation by applying each animated float to
 * both axes.
 */
package app.ui.callback;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusPatternUpdateActivity.AnimationHolder host;

    public ScaleAnimationListener(VirusPatternUpdateActivity.AnimationHolder holder) {
        host = holder;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float value =
                (float)(Float)animation.getAnimatedValue();
        VirusPatternUpdateActivity activity =
                host.activity;
        // Setting X and Y to the same value keeps the aspect ratio; for example, 0.5 draws the
        // image at half size around its pivot.
        activity.okImageView.setScaleX(value);
        activity.okImageView.setScaleY(value);
    }
}
