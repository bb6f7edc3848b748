/*
 * Runs the countdown on a CountDownProgressButton, ticking every 100 ms. Each tick writes the
 * remaining seconds and a percentage into the button's views; at the end it shows the close icon
 * and lets the owning activity close.
 */
package ora.lib.ads.ui.view;

import android.os.CountDownTimer;
import android.view.View;

import callbacks.CloseButtonCallback;

public final class ProgressCountDownTimer extends CountDownTimer {

    public final CountDownProgressButton button;
    public final long durationMillis;

    public ProgressCountDownTimer(CountDownProgressButton button, long millisInFuture, long durationMillis) {
        super(millisInFuture, 100L);
        this.button = button;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows whole seconds plus one: 2500 ms left shows 3, and 999 ms left shows 1.
        button.numberText.setText(String.valueOf(millisUntilFinished / 1000L + 1L));
        // The elapsed part as a number from 0 to 100. With durationMillis 5000 and 1250 ms left,
        // (3750 * 100) / 5000 = 75.
        int progress = (int) ((durationMillis - millisUntilFinished) * 100L / durationMillis);
        button.progressBar.setProgress(progress);
    }

    @Override
    public final void onFinish() {
        button.numberText.setVisibility(View.GONE);
        button.progressBar.setVisibility(View.GONE);
        button.closeIcon.setVisibility(View.VISIBLE);
        button.finished = true;
        if (button.callback != null) {
            ((CloseButtonCallback) button.callback).activity.closeAllowed = true;
        }
    }
}
