package display;

import android.content.Context;
import android.util.DisplayMetrics;

/** Facts about the screen. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen size in pixels, as "width × height". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + " \u00d7 " + metrics.heightPixels;
    }
}
