/*
 * Renderer contract that joins the companion, clickable, VAST and displayable roles. It adds a
 * release call and three @Nullable getters, for the end card, icon and click-through URLs, so
 * callers must handle null from each of them.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Displayable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickableRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;

import org.jetbrains.annotations.Nullable;

public interface DecorationRenderer extends CompanionRenderer, ClickableRenderer, VastRenderer, Displayable {
    void release();

    @Nullable
    String getEndCardUrl();

    @Nullable
    String getIconUrl();

    @Nullable
    String getClickThroughUrl();
}
