package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import android.graphics.Bitmap;

/** The last tab thumbnail the secure browser captured, kept in memory with its tab id. */
public final class TabThumbnailCache {
    public static long a;
    public static Bitmap b;
}
