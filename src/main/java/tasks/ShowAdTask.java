package tasks;

import com.google.firebase.perf.metrics.Trace;

import ads.AdManager;
import app.listener2.AppOpenAdCountDownTimer;
import ora.lib.main.ui.activity.LandingActivity;

/**
 * Shows the loaded app-open ad on the landing page: the ad is used up, the load trace ends and
 * the launch goes on.
 */
public final class ShowAdTask implements Runnable {
    public final int kind;
    public final AppOpenAdCountDownTimer timer;
    public final Trace trace;

    public ShowAdTask(int kind, AppOpenAdCountDownTimer timer, Trace trace) {
        this.kind = kind;
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public void run() {
        trace.stop();
        AdManager.getInstance().appOpenAd = null;
        LandingActivity.afterShowAppOpenAd(timer.activity);
    }
}
