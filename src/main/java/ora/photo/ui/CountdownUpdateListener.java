/*
 * Redraws the countdown on each animator frame, turning the milliseconds left into the number
 * shown and the sweep angle of the ring.
 */
package ora.photo.ui;

import android.animation.ValueAnimator;

import ora.lib.common.ui.view.InterstitialRingAnimView;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InterstitialLoadingDialog dialog;
    public final int durationMillis;

    public CountdownUpdateListener(InterstitialLoadingDialog dialog, int durationMillis) {
        this.dialog = dialog;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int millis = (int) animation.getAnimatedValue();
        // With 2500 ms left this shows 2500/1000+1 = 3, and at 0 ms it still shows 1.
        dialog.countdownText.setText(String.valueOf((millis / 1000L) + 1));
        // Example for the angle below: 2500 of 5000 ms gives 2500*100/5000 = 50, then 50*360/100 =
        // 180 degrees.
        InterstitialRingAnimView ringView = dialog.ringView;
        // Remaining share of the countdown mapped onto a full circle
        ringView.sweepAngle = millis * 100 / durationMillis * 360 / 100;
        ringView.invalidate();
    }
}
