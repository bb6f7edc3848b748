/*
 * Sets window layout params so content may extend into the display cutout along the short edges.
 */
package com.applovin.adview;

import android.view.WindowManager;

public final class e_2 {
    public static void a(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
