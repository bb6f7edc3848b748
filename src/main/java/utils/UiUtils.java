package utils;

import android.content.Context;
import android.view.View;

/**
 * Layout direction helpers.
 */
public final class UiUtils {

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
