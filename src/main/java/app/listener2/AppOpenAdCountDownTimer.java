/*
 * Polls the landing screen every 200 ms until an app open ad is loaded, then starts showing it. A
 * show starts only after a remote-config minimum wait has passed and only when the
 * "force_native_app_open" preference is off. If the countdown runs out first, onFinish posts an
 * AppOpenAdTimeoutTask to the UI thread instead.
 */
package app.listener2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;

import ads.AdManager;
import adconfig.AdConfig;
import app.core.RemoteConfig;
import log.Logger;
import ora.lib.main.ui.activity.LandingActivity;
import tasks.ShowAdTask;

public final class AppOpenAdCountDownTimer extends CountDownTimer {
    /**
     * Used only to work out how much time has passed, as durationMs minus the time left on the
     * countdown.
     */
    public final long durationMs;
    public final LandingActivity activity;
    public final Trace trace;

    public AppOpenAdCountDownTimer(final LandingActivity activity,
                                   final long millisInFuture,
                                   final long durationMs,
                                   final Trace trace) {
        // 200 is the tick interval in milliseconds, so onTick re-checks the ad state five times a
        // second.
        super(millisInFuture, 200);
        this.activity = activity;
        this.durationMs = durationMs;
        this.trace = trace;
    }

    @Override
    public final void onFinish() {
        LandingActivity.LOG.info("No app open ad loaded");
        final AppOpenAdTimeoutTask task = new AppOpenAdTimeoutTask(this, trace);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        if (activity.isFinishing()) {
            activity.countDownTimer.cancel();
            return;
        }

        AdManager.AppOpenAd loadedAd = AdManager.getInstance().appOpenAd;
        if (loadedAd == null || !loadedAd.isLoaded()) {
            return;
        }

        // Example: with durationMs 5000 and 4600 ms left, elapsedTime is 400, and the tick returns
        // if the configured minimum is larger.
        long elapsedTime = this.durationMs - millisUntilFinished;
        common.Logger adLogger = AdConfig.logger;
        if (elapsedTime < RemoteConfig.getInstance()
                .getLong(800, "ads", "LoadAppOpenAdMinDuration_V2")) {
            return;
        }

        final SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // A null preferences file counts as not forced, so the app open ad path is used.
        boolean useAppOpenAd = sharedPreferences != null
                ? !sharedPreferences.getBoolean("force_native_app_open", false)
                : true;

        // When native is forced, nothing is cancelled here, so ticks keep returning early until
        // onFinish runs the timeout path.
        if (useAppOpenAd) {
            // The activity's timer is cancelled before the show is posted so that later ticks
            // cannot post a second ShowAdTask.
            activity.countDownTimer.cancel();
            activity.isAdShowing = true;
            final Activity targetActivity = activity;
            final Trace trace = this.trace;
            Runnable showTask = new ShowAdTask(1, this, trace);
            targetActivity.runOnUiThread(showTask);
        }
    }
}
