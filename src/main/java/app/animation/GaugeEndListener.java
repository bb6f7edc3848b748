/*
 * Sets a GaugeView to its final reading when the value animation ends. It stores the value,
 * derives the pointer angle, formats the value and unit text, and clears the animating flag, all
 * from the stored value rather than from the animator's last frame.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import e10.SpeedFormatter;
import ora.lib.networkspeed.ui.view.GaugeView;
import y00.SpeedValue;

public final class GaugeEndListener extends AnimatorListenerAdapter {
    public final GaugeView gaugeView;
    public final float value;

    public GaugeEndListener(GaugeView gaugeView, float f) {
        this.gaugeView = gaugeView;
        this.value = f;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        GaugeView gaugeView = this.gaugeView;
        float f = this.value;
        gaugeView.currentValue = f;
        // Same offset as the per-frame updater: if angleForValue returns 135, the pointer angle is
        // 0.
        gaugeView.pointerAngle = gaugeView.angleForValue(f) - 135.0f;
        // Uses the same Mbps scaling as the per-frame updater; the two must stay in step.
        SpeedValue speed = SpeedFormatter.format((long) (f * 1000000.0f));
        gaugeView.valueText = speed.value;
        gaugeView.unitText = speed.unit;
        gaugeView.valueAnimating = false;
    }
}
