package interstitial;

import android.app.Activity;

/**
 * Shows an interstitial at a scene before a page goes on, then tells the page the ad was skipped
 * or closed.
 */
public final class ActivityCallbacks {

    private ActivityCallbacks() {
    }

    /**
     * Outcome of an interstitial request. Pages name the two outcomes differently, so each name
     * falls through to the next one and a page overrides whichever it uses.
     */
    public interface Callback {

        default void onDismiss() {
            onSkip();
        }

        default void onSkip() {
            onSkipped();
        }

        default void onSkipped() {
            onAdSkipped();
        }

        default void onAdSkipped() {
            onNotShown();
        }

        default void onNotShown() {
        }

        default void onClosed(Activity activity) {
            onClose(activity);
        }

        default void onClose(Activity activity) {
            onAdClosed(activity);
        }

        default void onAdClosed(Activity activity) {
        }
    }

    /**
     * The mediation loads no interstitial, so the request ends at once as closed for the page's
     * own activity, and the page goes on as after an ad.
     */
    public static void showAd(Activity activity, String scene, Callback callback) {
        ads.ActivityCallbacks.showAd(activity, scene, new ads.ActivityCallbacks.Callback() {
            @Override
            public void onAdFailedToShow(Activity current) {
                if (callback != null) {
                    callback.onClosed(activity);
                }
            }

            @Override
            public void onAdClosed(Activity current) {
                if (callback != null) {
                    callback.onClosed(current);
                }
            }
        });
    }

    public static void show(Activity activity, String scene, Callback callback) {
        showAd(activity, scene, callback);
    }

    public static void showInterstitial(Activity activity, String scene, Callback callback) {
        showAd(activity, scene, callback);
    }

    public static void showInterstitialAd(Activity activity, String scene, Callback callback) {
        showAd(activity, scene, callback);
    }

    /** For pages whose callback takes the ads layer's outcomes as they are. */
    public static void showInterstitialAd(Activity activity, String scene, ads.ActivityCallbacks.Callback callback) {
        ads.ActivityCallbacks.showInterstitialAd(activity, scene, callback);
    }
}
