package viewutils;

import android.view.View;

import format.NumberFormatter;

/**
 * View helpers.
 */
public final class ViewUtils {

    /**
     * Makes the view react to touches up to extra pixels outside its bounds.
     */
    public static void expandTouchArea(int extra, View view) {
        NumberFormatter.expandTouchArea(extra, view);
    }
}
