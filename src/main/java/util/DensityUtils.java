package util;

/**
 * The dp to px helpers of {@link utils.DensityUtils}, under this package's name.
 */
public final class DensityUtils {

    public static int dpToPx(float dp) {
        return utils.DensityUtils.dpToPx(dp);
    }
}
