/*
 * Dispatches each animation frame by type code. Code 0 passes the whole animator to GaugeView's
 * static handler. Any other code treats the view as a MaskingView, copies the animated Float into
 * its mask progress and invalidates it. Unlike AnimatedViewUpdater, this masking branch expects
 * Float values and redraws at once.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import ora.lib.common.ui.view.MaskingView;
import ora.lib.networkspeed.ui.view.GaugeView;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ViewAnimationUpdater(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MaskingView maskingView;
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 0:
                GaugeView.handleAnimationUpdate((GaugeView) view, valueAnimator);
                return;
            default:
                maskingView = (MaskingView) view;
                int i2 = MaskingView.DEFAULT_STYLE;
                maskingView.getClass();
                maskingView.maskProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                maskingView.invalidate();
                return;
        }
    }
}
