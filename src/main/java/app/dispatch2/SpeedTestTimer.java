package app.dispatch2;

import android.os.CountDownTimer;

import app.scan.ui.MireRiaView;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import wifisecurity.task.PresenterUpdateRunnable;

/**
 * Drives the upload phase of a speed test: shows the latest speed on every tick and, when the
 * time is up, ends the test with the final upload speed.
 */
public final class SpeedTestTimer extends CountDownTimer {
    public static final long DURATION_MILLIS = 15000L;
    public static final long TICK_MILLIS = 200L;
    public final NetworkSpeedTestPresenter presenter;

    public SpeedTestTimer(NetworkSpeedTestPresenter presenter) {
        super(DURATION_MILLIS, TICK_MILLIS);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.mainHandler.post(new PresenterUpdateRunnable(this, 1));
    }

    @Override
    public void onFinish() {
        presenter.running = false;
        MireRiaView view = (MireRiaView) presenter.view;
        if (view != null) {
            view.setTotalSize(presenter.speedTester.mUploadSpeed);
        }
    }
}
