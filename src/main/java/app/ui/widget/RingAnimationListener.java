/*
 * Advances the spinner ring between animation cycles: on each repeat it saves the current trims
 * and rotation as the next cycle's starting values, moves to the next color and collapses the
 * arc's start onto its end. It also resets or steps the drawable's rotation count, which
 * SpinnerAnimation reads to turn the whole drawable.
 */
package app.ui.widget;

import android.view.animation.Animation;

public final class RingAnimationListener implements Animation.AnimationListener {

    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.Ring ring;

    public RingAnimationListener(SpinnerDrawable drawable, SpinnerDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // Wraps around the color array, e.g. index 2 of 3 colors goes back to 0; an empty array
        // makes this integer modulo throw ArithmeticException.
        ring.colorIndex = (ring.colorIndex + 1) % ring.colors.length;
        ring.startTrim = ring.endTrim;
        ring.invalidate();

        // After a finishing cycle the flag is cleared and the duration set to 1333 ms without
        // stepping the count; otherwise the count steps through 0 to 4 and wraps, e.g. 4 becomes
        // 0.
        if (drawable.finishing) {
            drawable.finishing = false;
            ((Animation) animation).setDuration(1333L);
        } else {
            drawable.rotationCount = (drawable.rotationCount + 1.0f) % 5.0f;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        drawable.rotationCount = 0.0f;
    }
}
