/*
 * Copies each animated value into the ring's sweep angle and invalidates the view so the next draw
 * uses it.
 */
package wu;

import android.animation.ValueAnimator;

import ora.clean.ui.view.RingView;

public final class RingPulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final RingView ring;

    public RingPulseListener(RingView ring) {
        this.ring = ring;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // The animator must produce Float values for this cast.
        ring.sweepAngle = (Float) anim.getAnimatedValue();
        ring.invalidate();
    }
}
