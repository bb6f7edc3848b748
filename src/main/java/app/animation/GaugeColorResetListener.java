/*
 * When an animation ends, sets the gauge pointer to the stored angle and clears both color-change
 * flags. It then paints the arc, pointer and center in the gauge's normal color and posts a
 * redraw.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.networkspeed.ui.view.GaugeView;

public final class GaugeColorResetListener extends AnimatorListenerAdapter {
    public final GaugeView gaugeView;
    public final float value;

    public GaugeColorResetListener(GaugeView gaugeView, float f) {
        this.gaugeView = gaugeView;
        this.value = f;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        float f = this.value;
        GaugeView gaugeView = this.gaugeView;
        // The stored value goes straight into pointerAngle, so it must already be an angle;
        // GaugeEndListener instead converts a reading with angleForValue.
        gaugeView.pointerAngle = f;
        gaugeView.colorChanging = false;
        gaugeView.colorChanged = false;
        gaugeView.arcPaint.setColor(gaugeView.normalColor);
        gaugeView.pointerPaint.setColor(gaugeView.normalColor);
        gaugeView.centerPaint.setColor(gaugeView.normalColor);
        gaugeView.postInvalidate();
    }
}
