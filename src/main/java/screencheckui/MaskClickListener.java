package screencheckui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

/**
 * Taps on the full-screen mask: they close an open palette first, otherwise they fade the main
 * view (title bar and pixel text) out, or back in when it is hidden.
 */
public final class MaskClickListener implements View.OnClickListener {
    public final ScreenCheckActivity activity;
    public final int type;

    public MaskClickListener(ScreenCheckActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        final ScreenCheckActivity a = activity;
        if (a.isPaletteShown) {
            a.hidePalette();
            return;
        }
        if (!a.isMainShown) {
            a.showMainView(true);
            return;
        }
        if (a.isAnimating || a.mainView == null) {
            return;
        }
        a.isAnimating = true;
        a.mainView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                a.isMainShown = false;
                a.isAnimating = false;
            }
        }).start();
    }
}
