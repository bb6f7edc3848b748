/*
 * Runs on the UI thread after the landing countdown expires, animating the activity's progress bar
 * with the values 100 and 100L and handing the timer and trace to a new h_2.
 */
package app.listener2;

import com.applovin.adview.h_2;
import com.google.firebase.perf.metrics.Trace;

public final class AppOpenAdTimeoutTask implements Runnable {
    public final AppOpenAdCountDownTimer timer;
    public final Trace trace;

    public AppOpenAdTimeoutTask(AppOpenAdCountDownTimer timer, Trace trace) {
        this.timer = timer;
        this.trace = trace;
    }

    @Override
    public final void run() {
        final AppOpenAdCountDownTimer timer = this.timer;
        timer.activity.progressBar.animateProgress(100, 100L, new h_2(2, timer, trace));
    }
}
