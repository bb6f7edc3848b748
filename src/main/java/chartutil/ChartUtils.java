package chartutil;

import android.content.res.Resources;

/** Unit conversions for chart drawing. */
public final class ChartUtils {
    private ChartUtils() {
    }

    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
