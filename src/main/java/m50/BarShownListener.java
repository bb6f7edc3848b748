package m50;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

/** Ends the preview's title bar animation: the bar is now shown and may be tapped again. */
public final class BarShownListener extends AnimatorListenerAdapter {

    public final RecycledFilePreviewActivity activity;

    public BarShownListener(RecycledFilePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isVisible = true;
        activity.isAnimating = false;
    }
}
