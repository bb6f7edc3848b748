/*
 * Callbacks for the native app open ad screen. A failure is logged, reported as "failed_to_show"
 * for the landing activity's entry point, and handed back through afterShowAppOpenAd. A successful
 * show tags the performance trace as native and stops it, and a dismissal also returns through
 * afterShowAppOpenAd.
 */
package app.listener2;

import com.google.firebase.perf.metrics.Trace;

import ads.AdManager;
import adtype.AdType;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.LandingActivity;

public final class NativeAppOpenAdCallback implements NativeAppOpenActivity.AppOpenCallback {
    public final AppOpenAdCountDownTimer countDownTimer;
    /**
     * Stopped only in onShown, so a failed show leaves this trace running.
     */
    public final Trace trace;

    public NativeAppOpenAdCallback(AppOpenAdCountDownTimer countDownTimer, Trace trace) {
        this.countDownTimer = countDownTimer;
        this.trace = trace;
    }

    @Override
    public final void onFailed() {
        LandingActivity.LOG.error("Fail to show app open ad", null);
        AdManager adManager = AdManager.getInstance();
        LandingActivity activity = countDownTimer.activity;
        String sceneId = activity.adEntryPoint;
        adManager.getClass();
        AdManager.reportAdEvent(AdType.AppOpen, sceneId, "failed_to_show");
        LandingActivity.afterShowAppOpenAd(activity);
    }

    @Override
    public final void onShown() {
        LandingActivity.LOG.info("Native AppOpen ad showed");
        Trace trace = this.trace;
        // The attribute is put before stop so that it is recorded with the finished trace.
        trace.putAttribute("Format", "Native");
        trace.stop();
    }

    @Override
    public final void onDismiss() {
        LandingActivity.LOG.info("On Native AppOpen closed");
        LandingActivity.afterShowAppOpenAd(countDownTimer.activity);
    }
}
