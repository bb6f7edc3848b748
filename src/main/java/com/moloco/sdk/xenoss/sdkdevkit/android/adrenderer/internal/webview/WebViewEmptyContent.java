/*
 * Supplies default app bar colors: the shared INSTANCE, called with a Composer and an unused int,
 * returns AppBarDefaults.colors with null and zero arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AppBarDefaults;

import composables.AppBarColors;

import functions.BinaryFunction;

public final class WebViewEmptyContent implements BinaryFunction {
    /**
     * The object holds no fields, so this single instance serves every caller.
     */
    public static final WebViewEmptyContent INSTANCE = new WebViewEmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.x(-1994751775);
        AppBarColors appBarColorsColors = AppBarDefaults.colors(null, null, 0L, 0L, 0L, null, null, composer, 255);
        composer.E();
        return appBarColorsColors;
    }
}
