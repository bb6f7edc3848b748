/*
 * Per-frame updater for a gauge's value animation. The animated Float is taken as a reading,
 * converted to a pointer angle through angleForValue minus 135, and stored as the current value.
 * It is then formatted into value and unit text, and a redraw is posted. GaugeEndListener repeats
 * the same steps with the final value when the animation ends.
 */
package app.animation;

import android.animation.ValueAnimator;

import e10.SpeedFormatter;
import ora.lib.networkspeed.ui.view.GaugeView;
import y00.SpeedValue;

public final class GaugeValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GaugeView gaugeView;

    public GaugeValueUpdater(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = GaugeView.DEFAULT_STYLE;
        GaugeView gaugeView = this.gaugeView;
        gaugeView.getClass();
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        gaugeView.pointerAngle = gaugeView.angleForValue(floatValue) - 135.0f;
        gaugeView.currentValue = floatValue;
        // The value is in Mbps, scaled back to bits per second before formatting, so 1.5 becomes
        // 1500000; the cast truncates the fraction.
        SpeedValue speed = SpeedFormatter.format((long) (floatValue * 1000000.0f));
        gaugeView.valueText = speed.value;
        gaugeView.unitText = speed.unit;
        gaugeView.postInvalidate();
    }
}
