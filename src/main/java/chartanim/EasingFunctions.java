package chartanim;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class EasingFunctions {
    public static final TimeInterpolator LINEAR = input -> input;

    private EasingFunctions() {
    }
}
