package helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * The dp to px helpers of {@link utils.DensityUtils}, under this package's name.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return utils.DensityUtils.dpToPx(dp);
    }

    /** Exact pixels for dp in the context's display metrics, not rounded. */
    public static float dpToPxInContext(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
