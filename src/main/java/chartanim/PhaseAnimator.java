package chartanim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The share (0..1) of their height the bars are drawn at; an animator drives phaseY and the
 * update listener redraws the chart on each frame.
 */
public final class PhaseAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseY = 1f;

    public PhaseAnimator(View chart) {
        updateListener = animation -> chart.postInvalidate();
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
