/*
 * Feeds each frame of an integer animation to the main screen's scan progress.
 */
package app.ui.callback;

import android.animation.ValueAnimator;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class ScanProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final AntivirusMainActivity activity;

    public ScanProgressAnimationListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires an Integer-valued animator such as ValueAnimator.ofInt; a float animator would
        // throw ClassCastException here.
        activity.setScanProgress((Integer) animation.getAnimatedValue());
    }
}
