/*
 * Drives a spinner ring frame by frame from the animation's interpolated input, which runs from 0
 * to 1 over each cycle. In the normal phase it grows and shrinks the arc with two interpolators,
 * turns the ring by a quarter and the whole drawable by 144 degrees per cycle; in the finishing
 * phase it brings the start trim toward the saved end trim and the ring rotation toward
 * floor(startingRotation / 0.8) + 1. Starting values come from the ring fields that
 * RingAnimationListener resets on each repeat.
 */
package app.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.applovin.impl.FloatLerp;

public final class SpinnerAnimation extends Animation {

    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.Ring ring;

    public SpinnerAnimation(SpinnerDrawable drawable, SpinnerDrawable.Ring ring) {
        super();
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public final void applyTransformation(float input, Transformation t) {
        if (drawable.finishing) {
            // For example, a starting rotation of 1.0 gives floor(1.25) + 1 = 2.0.
            float maxToCurrent = (float) (Math.floor(ring.startingRotation / 0.8f) + 1.0);
            ring.startTrim = FloatLerp.a(ring.startingEndTrim, ring.startingStartTrim, input, ring.startingStartTrim);
            ring.invalidate();
            ring.rotation = FloatLerp.a(maxToCurrent, ring.startingRotation, input, ring.startingRotation);
            ring.invalidate();
        } else {
            float arcSweep;
            // Divides the stroke width by the ring's circumference and applies toRadians to the
            // result; the end trim's range below is 0.8 minus this value.
            arcSweep = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586));
            float arcStart = ring.startingEndTrim;
            float arcEnd = ring.startingStartTrim;
            float oscillationBias = ring.startingRotation;
            float endTrim = SpinnerDrawable.END_INTERPOLATOR.getInterpolation(input) * (0.8f - arcSweep) + arcStart;
            float startTrim = SpinnerDrawable.START_INTERPOLATOR.getInterpolation(input) * 0.8f + arcEnd;
            // If the two trims end up 1.0 or more apart, the end is set 0.5 past the start
            // instead.
            ring.endTrim = (Math.abs(endTrim - startTrim) >= 1.0f) ? startTrim + 0.5f : endTrim;
            ring.invalidate();
            ring.startTrim = startTrim;
            ring.invalidate();
            float rotation = oscillationBias + 0.25f * input;
            ring.rotation = rotation;
            ring.invalidate();

            // rotationCount steps through 0 to 4 between cycles, so the group rotation spans 0 to
            // 720 in steps of 144 per cycle; e.g. count 2 at input 0.5 gives 288 + 72 = 360.
            float groupRotation = ((this.drawable.rotationCount / 5.0f) * 720.0f) + 144.0f * input;
            drawable.rotation = groupRotation;
            drawable.invalidateSelf();
            // A host view with no parent no longer shows the spinner, so the animation is stopped
            // instead of left running.
            if (drawable.hostView.getParent() == null) {
                drawable.stop();
            }
        }
    }
}
