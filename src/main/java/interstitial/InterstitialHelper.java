package interstitial;

import android.app.Activity;

/** Shows an interstitial at a scene before a page goes on; ActivityCallbacks under another name. */
public final class InterstitialHelper {

    private InterstitialHelper() {
    }

    /** Outcome of an interstitial request, as ActivityCallbacks.Callback tells it. */
    public interface Callback extends ActivityCallbacks.Callback {
    }

    public static void showAd(Activity activity, String scene, Callback callback) {
        ActivityCallbacks.showAd(activity, scene, callback);
    }
}
