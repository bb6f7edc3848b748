/*
 * Drives a gauge pointer: on each frame of a ValueAnimator, the animated Float becomes the
 * GaugeView's pointer angle, and a redraw is posted.
 */
package app.animation;

import android.animation.ValueAnimator;

import ora.lib.networkspeed.ui.view.GaugeView;

public final class GaugeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GaugeView gaugeView;

    public GaugeAnimationUpdater(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = GaugeView.DEFAULT_STYLE;
        GaugeView gaugeView = this.gaugeView;
        gaugeView.getClass();
        gaugeView.pointerAngle = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // postInvalidate queues the redraw through the view's handler, so it may be called from
        // any thread.
        gaugeView.postInvalidate();
    }
}
