package navigation;

import android.app.Activity;

/**
 * Outcome of an interstitial shown before leaving a page, as the init page names it.
 */
public final class ActivityCallbacks {
    private ActivityCallbacks() {
    }

    /**
     * onStartMain when no ad was shown, onActivityFinished when the shown ad closed, onExit when
     * the page is to close without going on.
     */
    public interface Callback extends ads.ActivityCallbacks.Callback {
        void onStartMain();

        void onExit();

        void onActivityFinished(Activity activity);

        @Override
        default void onSkipped() {
            onStartMain();
        }

        @Override
        default void onFinished(Activity activity) {
            onActivityFinished(activity);
        }
    }
}
