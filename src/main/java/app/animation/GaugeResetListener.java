/*
 * Chains two animations: when the one this listens to ends, the gauge's arc angle is fixed at 270
 * and the held animator is started.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import ora.lib.networkspeed.ui.view.GaugeView;

public final class GaugeResetListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final GaugeView gaugeView;

    public GaugeResetListener(GaugeView gaugeView, ValueAnimator valueAnimator) {
        this.gaugeView = gaugeView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The arc is set before the next animator starts, so that animator begins from a known arc
        // angle.
        this.gaugeView.arcAngle = 270.0f;
        this.animator.start();
    }
}
