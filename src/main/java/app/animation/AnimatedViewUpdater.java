/*
 * Routes each animation frame to one of two views by a type code fixed at construction. Code 0
 * treats the view as a GaugeView, copies the animated Float into its arc angle and invalidates it.
 * Any other code treats the view as a MaskingView and copies the animated Integer into its mask
 * alpha. The animator must produce the boxed type that the branch expects, or the cast fails.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import ora.lib.common.ui.view.MaskingView;
import ora.lib.networkspeed.ui.view.GaugeView;

public final class AnimatedViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public AnimatedViewUpdater(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        GaugeView gaugeView;
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 0:
                gaugeView = (GaugeView) view;
                int i2 = GaugeView.DEFAULT_STYLE;
                gaugeView.getClass();
                gaugeView.arcAngle = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                gaugeView.invalidate();
                return;
            default:
                MaskingView maskingView = (MaskingView) view;
                int i3 = MaskingView.DEFAULT_STYLE;
                maskingView.getClass();
                maskingView.maskAlpha = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                return;
        }
    }
}
