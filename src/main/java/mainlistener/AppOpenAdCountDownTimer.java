package mainlistener;

import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;

import ads.AdManager;
import appopen.AppOpenListener;
import billing.TaskRunnable;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * Waits, polling every 200 ms, for the app-open ad of a return to the app. When one is loaded the
 * landing page closes; when the time is up, the native app-open ad is tried before it closes.
 */
public final class AppOpenAdCountDownTimer extends CountDownTimer {

    public final BackToFrontLandingActivity activity;
    public final long durationMs;
    public final Trace trace;

    public AppOpenAdCountDownTimer(BackToFrontLandingActivity activity, long millisInFuture, long durationMs,
            Trace trace) {
        super(millisInFuture, 200);
        this.activity = activity;
        this.durationMs = durationMs;
        this.trace = trace;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        AdManager.AppOpenAd ad = AdManager.getInstance().appOpenAd;
        if (ad != null && ad.isLoaded()) {
            cancel();
            finish();
        }
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(new TaskRunnable(2, new AppOpenListener(activity), trace));
    }

    private void finish() {
        trace.stop();
        activity.runOnUiThread(activity::finishAfterAdShown);
    }
}
