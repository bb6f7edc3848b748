/*
 * Handles the outcome of showing an app open ad on the landing screen. A failure is logged and
 * reported as a "failed_to_show" event for the activity's ad entry point. Both a failure and a
 * close then hand control back through LandingActivity.afterShowAppOpenAd, while a successful show
 * is only logged.
 */
package app.listener2;

import ads.AdManager;
import adtype.AdType;
import ora.lib.main.ui.activity.LandingActivity;

public final class AppOpenAdCallback implements AdManager.AdShowListener {
    /**
     * Its activity field supplies the landing screen that the callbacks report for and return to.
     */
    public final AppOpenAdCountDownTimer countDownTimer;

    public AppOpenAdCallback(AppOpenAdCountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    @Override
    public final void onAdFailedToShow() {
        LandingActivity.LOG.error("Fail to show app open ad", null);
        AdManager adManager = AdManager.getInstance();
        LandingActivity activity = countDownTimer.activity;
        String sceneId = activity.adEntryPoint;
        adManager.getClass();
        AdManager.reportAdEvent(AdType.AppOpen, sceneId, "failed_to_show");
        LandingActivity.afterShowAppOpenAd(activity);
    }

    @Override
    public final void onAdShowed() {
        LandingActivity.LOG.info("App open ad showed");
    }

    @Override
    public final void onAdClosed() {
        LandingActivity.LOG.info("on app open ad closed");
        LandingActivity.afterShowAppOpenAd(countDownTimer.activity);
    }
}
