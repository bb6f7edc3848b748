package ads;

import android.app.Activity;

import adtype.AdType;

/**
 * Shows an interstitial at a scene before the page goes on, and tells the page whether an ad was
 * shown and closed or not shown at all.
 */
public final class ActivityCallbacks {
    private ActivityCallbacks() {
    }

    /**
     * Outcome of an interstitial request. Pages name the two outcomes differently, so each name
     * falls through to the next one and a page overrides whichever it uses.
     */
    public interface Callback {
        default void onAdFailedToShow(Activity activity) {
            onAdNotShown();
        }

        default void onAdNotShown() {
            onComplete();
        }

        default void onComplete() {
            onSkipped();
        }

        default void onSkipped() {
            onStartMain();
        }

        default void onStartMain() {
        }

        default void onAdClosed(Activity activity) {
            onClose(activity);
        }

        default void onClose(Activity activity) {
            onActivityComplete(activity);
        }

        default void onActivityComplete(Activity activity) {
            onFinished(activity);
        }

        default void onFinished(Activity activity) {
            onActivityFinished(activity);
        }

        default void onActivityFinished(Activity activity) {
            onAdClosed();
        }

        default void onAdClosed() {
        }

        default void onExit() {
        }
    }

    /** The mediation loads no interstitial format, so the request always ends as not shown. */
    public static void showAd(Activity activity, String scene, Callback callback) {
        AdManager adManager = AdManager.getInstance();
        AdManager.reportAdEvent(AdType.Interstitial, scene, adManager.initialized ? "not_ready" : "not_init");
        if (callback != null) {
            callback.onAdFailedToShow(activity);
        }
    }

    public static void showInterstitialAd(Activity activity, String scene, Callback callback) {
        showAd(activity, scene, callback);
    }
}
