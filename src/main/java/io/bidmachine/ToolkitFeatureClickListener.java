package io.bidmachine;

import android.view.View;

import ora.clean.record.FeatureAvailability;
import ora.clean.ui.view.ToolkitGridView;

import toolkit.ToolkitFragment;

/**
 * Holds its owner in a: the tools tab fragment, whose feature grids report taps here, or the file
 * shredder screen, which the shred list reaches through a.
 */
public final class ToolkitFeatureClickListener implements ToolkitGridView.FeatureItemListener {
    public final Object a;

    public ToolkitFeatureClickListener(Object a) {
        this.a = a;
    }

    /** Opens the tapped feature of a tools grid and hides its red dot. */
    public void onFeatureItemClick(ToolkitGridView grid, View itemView) {
        ToolkitFragment fragment = (ToolkitFragment) a;
        String featureKey = ((ToolkitGridView.Tag) itemView.getTag()).featureKey;
        grid.hideRedDot(featureKey);
        FeatureAvailability.dialog(featureKey, fragment.getActivity(), null);
    }
}
