package appopen;

import com.google.firebase.perf.metrics.Trace;

import ads.AdManager;
import adtype.AdType;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * Native app-open ad of a return to the app: ends the trace on show, reports a failure, and
 * closes the landing screen once the ad is gone or failed.
 */
public final class AppOpenCallback implements NativeAppOpenActivity.AppOpenCallback {
    public final AppOpenListener outer;
    public final Trace trace;

    public AppOpenCallback(AppOpenListener outer, Trace trace) {
        this.outer = outer;
        this.trace = trace;
    }

    @Override
    public void onShown() {
        BackToFrontLandingActivity.LOG.info("Native AppOpen ad showed");
        trace.putAttribute("Format", "Native");
        trace.stop();
    }

    @Override
    public void onFailed() {
        BackToFrontLandingActivity.LOG.error("Fail to show app open ad", null);
        AdManager.reportAdEvent(AdType.AppOpen, "O_AppBackToFront", "failed_to_show");
        outer.activity.finishAfterAdShown();
    }

    @Override
    public void onDismiss() {
        BackToFrontLandingActivity.LOG.info("On Native AppOpen closed");
        outer.activity.finishAfterAdShown();
    }
}
