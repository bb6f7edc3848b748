package uy;

import android.app.Activity;

/**
 * Shows an interstitial before a page goes on, through {@link ads.ActivityCallbacks}, and tells
 * the page how it ended under the names these pages use.
 */
public final class ActivityCallbacks {
    private ActivityCallbacks() {
    }

    /**
     * The two outcomes, not shown or shown and closed, under several names; a page overrides the
     * names it uses and each falls through to the next.
     */
    public interface Callback extends ads.ActivityCallbacks.Callback {

        @Override
        default void onAdFailedToShow(Activity activity) {
            onAdFailed(activity);
        }

        default void onAdFailed(Activity activity) {
            onAdNotShown();
        }

        @Override
        default void onSkipped() {
            onAction();
        }

        default void onAction() {
            onCallbackComplete();
        }

        default void onCallbackComplete() {
            onFinished();
        }

        @Override
        default void onActivityComplete(Activity activity) {
            onActionWithActivity(activity);
        }

        default void onActionWithActivity(Activity activity) {
            onCallbackComplete(activity);
        }

        default void onCallbackComplete(Activity activity) {
            onFinished(activity);
        }

        @Override
        default void onAdClosed() {
            onFinished();
        }

        default void onFinished() {
        }
    }

    public static void showInterstitial(Activity activity, String scene, Callback callback) {
        ads.ActivityCallbacks.showAd(activity, scene, callback);
    }

    public static void showInterstitialAd(Activity activity, String scene, Callback callback) {
        ads.ActivityCallbacks.showAd(activity, scene, callback);
    }

    public static void runWithAd(Activity activity, String scene, Callback callback) {
        ads.ActivityCallbacks.showAd(activity, scene, callback);
    }
}
