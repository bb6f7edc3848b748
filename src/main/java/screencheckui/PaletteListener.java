package screencheckui;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;
import ora.lib.screencheck.ui.view.PaletteView;

/** Paints the test background in the picked colour and closes the palette. */
public final class PaletteListener implements PaletteView.Listener {
    public final ScreenCheckActivity activity;

    public PaletteListener(ScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        if (activity.backgroundView != null) {
            activity.backgroundView.setBackgroundColor(color);
        }
        if (activity.isPaletteShown) {
            activity.hidePalette();
        }
    }
}
