/*
 * Maps progress in (0, 1) onto keyframes spaced step = 1/(n-1) apart and passes the two
 * neighbouring values and the local fraction to FloatLerp.a. Inputs at or past either end return
 * exactly 0 or 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

import com.applovin.impl.FloatLerp;

// Interpolates linearly between evenly spaced keyframe values
public abstract class LookupInterpolator implements Interpolator {
    public final float[] keyframes;
    public final float step;

    public LookupInterpolator(float[] values) {
        keyframes = values;
        step = 1f / (keyframes.length - 1);
    }

    @Override
    public final float getInterpolation(float p) {
        if (p >= 1) {
            return 1;
        } else if (p <= 0) {
            return 0;
        }

        // With five keyframes and p = 0.6, index = 2 and the local fraction is (0.6 - 0.5) / 0.25
        // = 0.4.
        int index = Math.min((int) (p * (keyframes.length - 1)), keyframes.length - 2);
        p = (p - index * step) / step;
        float v1 = keyframes[index];
        float v2 = keyframes[index + 1];
        return FloatLerp.a(v2, v1, p, v1);
    }
}
