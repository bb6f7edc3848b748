package screencheckui;

import android.view.View;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

/** Title bar palette button: fades the colour palette in and makes it clickable. */
public final class PaletteMenuClickListener implements View.OnClickListener {
    public final ScreenCheckActivity activity;

    public PaletteMenuClickListener(ScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ScreenCheckActivity a = activity;
        if (a.isAnimating || a.isPaletteShown || a.paletteView == null) {
            return;
        }
        a.isAnimating = true;
        a.isPaletteShown = true;
        a.paletteView.setIsClickable(true);
        a.paletteView.animate().alpha(1.0f).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                a.isAnimating = false;
            }
        }).start();
    }
}
