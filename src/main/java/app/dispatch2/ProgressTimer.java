package app.dispatch2;

import android.os.CountDownTimer;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * Drives the download phase of a speed test: shows the live speed on every tick and the final
 * speed when the time is up.
 */
public final class ProgressTimer extends CountDownTimer {
    public static final long DURATION_MILLIS = 15000L;
    public static final long TICK_MILLIS = 200L;
    public final NetworkSpeedTestPresenter presenter;

    public ProgressTimer(NetworkSpeedTestPresenter presenter) {
        super(DURATION_MILLIS, TICK_MILLIS);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.mainHandler.post(new PresenterRunnable(this, 0));
    }

    @Override
    public void onFinish() {
        presenter.mainHandler.post(new NetworkSpeedRunnable(this, 0));
    }
}
