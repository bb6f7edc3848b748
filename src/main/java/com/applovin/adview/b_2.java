/*
 * Lets a window's content draw behind the system bars by turning off decor fitting.
 */
package com.applovin.adview;

import android.view.Window;

public final class b_2 {
    public static void b(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
