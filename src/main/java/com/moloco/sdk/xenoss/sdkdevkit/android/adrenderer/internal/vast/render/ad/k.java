package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import java.util.List;

import k00.JunkAdapter;

/** Ties the junk scan screen's groups to the adapter that lists them and expands their rows. */
public final class k {
    public final List groups;
    public final JunkAdapter adapter;

    public k(List groups, JunkAdapter adapter) {
        this.groups = groups;
        this.adapter = adapter;
    }
}
