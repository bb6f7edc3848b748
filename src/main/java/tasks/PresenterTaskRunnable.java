package tasks;

import android.os.CountDownTimer;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

/**
 * Speed test follow-ups posted to the presenter's main-thread handler. Type 1 is a download test
 * that failed for good: the run is stopped, the download's countdown cancelled (so the failed
 * download never counts as done and no upload follows) and the view shows the failure, the same
 * as a failed upload test.
 */
public final class PresenterTaskRunnable implements Runnable {
    public final NetworkSpeedTestPresenter.PresenterHolder holder;
    public final int type;

    public PresenterTaskRunnable(NetworkSpeedTestPresenter.PresenterHolder holder, int type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void run() {
        if (type != 1) {
            return;
        }
        NetworkSpeedTestPresenter presenter = holder.outer;
        Object view = presenter.view;
        if (!(view instanceof app.scan.ui.MireRiaView)) {
            return;
        }
        presenter.running = false;
        ((app.scan.ui.MireRiaView) view).showScanning();
        presenter.speedTester.mIsRunning = false;
        CountDownTimer timer = presenter.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
