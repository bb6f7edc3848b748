package com.applovin.impl;

import android.view.View;

import io.bidmachine.ToolkitFeatureClickListener;

import ora.clean.ui.view.ToolkitGridView;

/**
 * Delayed task by type: 4 handles a tap on a tools grid item (a is the grid, b the item view) once
 * its icon has grown, and lets the grid take taps again.
 */
public final class ToolkitItemClickTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ToolkitItemClickTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ToolkitGridView grid = (ToolkitGridView) a;
                // Cleared first, so the grid takes taps again even when no listener is set.
                grid.clickPending = false;
                if (grid.featureItemListener == null) {
                    return;
                }
                ((ToolkitFeatureClickListener) grid.featureItemListener).onFeatureItemClick(grid, (View) b);
                break;
        }
    }
}
